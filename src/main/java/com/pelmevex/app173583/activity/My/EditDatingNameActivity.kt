/*
 * Lets the user set a dating nickname. The field is prefilled from the "name" intent extra, and
 * the suggestions from the "list" extra feed an adapter whose chosen item replaces the text. A
 * text watcher enables saving only for 2 to 12 characters and keeps the edited flag. onBackPressed
 * reads that flag to offer saving before leaving. updateName sends the text to the nickname
 * endpoint, and on success UpdateNameCallback posts a ListSelectEvent of type 23 with the new
 * nickname on the app bus and closes the screen.
 */
package com.pelmevex.app173583.activity.My

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast
import app.api.MeetApi
import callback.HttpCallback
import com.pelmevex.app173583.MyApplication
import com.pelmevex.app173583.R
import com.pelmevex.app173583.activity.adapter.EditDatingNameAdapter
import com.pelmevex.app173583.databinding.ActivityEditDatingnameBinding
import com.pelmevex.app173583.entity.my.BasicInfoEntity
import com.pelmevex.app173583.wedgit.AutoLineFeedLayoutManager
import com.qianfanyun.base.base.BaseActivity
import com.qianfanyun.base.entity.BaseEntity
import com.wangjing.utilslibrary.ClickUtil
import dialog.ConfirmDialog2
import event.ListSelectEvent
import network.ApiClient
import retrofit2.Call

class EditDatingNameActivity : BaseActivity() {

    // Inflating the binding also installs it as the content view.
    private val binding by lazy {
        // The first read of binding, in init, inflates the layout, so initExtraViews and
        // setContentView run before any view is touched.
        ActivityEditDatingnameBinding.inflate(layoutInflater).also {
            initExtraViews()
            setContentView(it.root)
        }
    }
    private lateinit var mAdapter: EditDatingNameAdapter
    /**
     * True only while the text passed the last length check. It decides whether leaving asks to
     * save.
     */
    private var edited = false

    override fun setAppTheme(){}
    override fun init(savedInstanceState: Bundle?) {
        binding.etNickname.text = this.intent?.getStringExtra("name") ?: ""

        binding.rvNickname.layoutManager = AutoLineFeedLayoutManager()
        // Setting the text fires the watcher, so its length check, not this true, sets the final
        // value of edited.
        mAdapter = EditDatingNameAdapter(this) {
            edited = true
            binding.etNickname.text = it
        }
        binding.rvNickname.adapter = mAdapter

        binding.etNickname.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // For example, "a" shows the too-short toast and disables save, "abc" enables it,
                // and 13 characters show the too-long toast. A toast appears on every change while
                // the length is out of range.
                if (s.isNullOrEmpty()) {
                    edited = false
                    binding.etNickname.hint = resources.getString(R.string.set_dating_nickname)
                    canEnabled(false)
                } else if (s.length < 2) {
                    edited = false
                    Toast.makeText(mContext, resources.getString(R.string.low_limit), Toast.LENGTH_SHORT)
                        .show()
                    canEnabled(false)
                } else if (s.length > 12) {
                    edited = false
                    Toast.makeText(mContext, resources.getString(R.string.most_limit), Toast.LENGTH_SHORT)
                        .show()
                    canEnabled(false)
                } else {
                    edited = true
                    canEnabled(true)
                }

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        binding.rlFinish.setOnClickListener { onBackPressed() }
        binding.tvSave.setOnClickListener { updateName() }
        binding.tvCopy.setOnClickListener {
            val cmb = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            cmb.setPrimaryClip(
                ClipData.newPlainText(
                    "username",
                    "${binding.etNickname.text}"
                )
            )
            Toast.makeText(
                mContext,
                resources.getString(R.string.dating_nickname_copy),
                Toast.LENGTH_SHORT
            ).show()
        }
        // Without this extra the adapter gets no data and no suggestions appear.
        this.intent?.getStringArrayListExtra("list")?.let { mAdapter.setData(it) }
    }

    fun canEnabled(canClick: Boolean) {
        if (canClick) {
            binding.tvSave.isEnabled = true
            // The disabled colour below is this same grey with 0x80 alpha, so a disabled save
            // looks faded.
            binding.tvSave.setTextColor(Color.parseColor("#666666"))
        } else {
            binding.tvSave.isEnabled = false
            binding.tvSave.setTextColor(Color.parseColor("#80666666"))
        }

    }

    override fun onBackPressed() {
        if (edited) {
            ConfirmDialog2(this).run {
                showInfo(
                    resources.getString(R.string.dialog_nearby_hint_hint),
                    resources.getString(R.string.dating_nickname_save),
                    resources.getString(R.string.save),
                    resources.getString(R.string.cancel)
                )
                // Confirming only sends the request. The screen closes later, in onSuc, so a
                // failed save leaves the user here with the dialog gone.
                getConfirmView().setOnClickListener {
                    dismiss()
                    updateName()
                }
                getCancelView().setOnClickListener {
                    dismiss()
                    finish()
                }
            }
        } else {
            finish()
        }
    }

    fun updateName() {
        // A call that ClickUtil treats as a fast repeat is dropped, which keeps quick taps on save
        // or confirm from sending duplicates.
        if (ClickUtil.isFastClick()) {
            return
        }
        val name = binding.etNickname.text.toString()
        // The safe call means nothing is sent and no callback runs if updateNickname returns null.
        ApiClient.getInstance().create(MeetApi::class.java).updateNickname(
            name
        )?.enqueue(UpdateNameCallback(name, this))
    }

    /**
     * Holds the name that was sent, so the event carries exactly that value even if the field
     * changes while the request is in flight.
     */
    private class UpdateNameCallback(private val name: String, private val activity: EditDatingNameActivity) : HttpCallback<BaseEntity<Any?>>() {

        override fun onAfter() {
            // Runs when the request ends, whatever the outcome.
            activity.mLoadingView.dismissLoadingView()
        }

        /**
         * Failures and other return codes are ignored here, so the screen stays open without any
         * message.
         */
        override fun onFail(call: Call<BaseEntity<Any?>>?, t: Throwable?, httpCode: Int) {
        }

        override fun onOtherRet(response: BaseEntity<Any?>?, ret: Int) {
        }

        override fun onSuc(response: BaseEntity<Any?>?) {
            // Type 23 marks a nickname change. An empty info gets a new BasicInfoEntity so that
            // setting the nickname cannot hit null.
            ListSelectEvent().run {
                setType(23)
                if (getInfo() == null) {
                    BasicInfoEntity().let { setInfo(it) }
                }
                getInfo().nickname = name
                MyApplication.getBus().post(this)
            }
            activity.finish()
        }
    }


}
