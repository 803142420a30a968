/*
 * Lets the user edit the picture named by the "path" intent extra with doodle, mosaic and crop
 * tools, then saves the result and passes the saved file path to the callback stored in
 * MapModule.AddressHolder. The image view holds the current mode. onModeClick changes that mode
 * and then calls refreshModeViews, which makes the tab selection and tool panels match it. onClick
 * routes each button by view id, and undo acts on whichever mode is active. onDestroy clears the
 * shared callback.
 */
package com.pelmevex.app173583.activity.photo.editpic

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.pelmevex.app173583.R
import com.pelmevex.app173583.activity.photo.editpic.core.DoodleMask
import com.pelmevex.app173583.activity.photo.editpic.core.IMGMode
import com.pelmevex.app173583.activity.photo.editpic.core.MskStyleMode
import com.pelmevex.app173583.databinding.ActivityEditPicBinding
import com.qianfanyun.base.base.BaseActivity
import com.qianfanyun.base.util.ImageSaver
import com.wangjing.utilslibrary.LogUtil
import imaging.BitmapUtils
import config.AppConfig
import bridge.MapModule
import bitmaputil.BitmapUtil
import java.io.File

class EditPicActivity : BaseActivity(), View.OnClickListener  {
    var originPath: String? = null

    /**
     * The first read of binding runs EditPicBindingFactory, which inflates the layout and sets it
     * as the content view, so the first binding access in init also installs the layout.
     */
    val bindingDelegate = lazy(EditPicBindingFactory(this))
    val binding: ActivityEditPicBinding
        get() = bindingDelegate.value as ActivityEditPicBinding

    override fun setAppTheme() {
        setStatusBarIconDark(false)
    }

    override fun init(savedInstanceState: Bundle?) {
        originPath = intent.getStringExtra("path")
        binding.doodleTab.setOnClickListener(this)
        binding.clipTab.setOnClickListener(this)
        binding.mosaicTab.setOnClickListener(this)
        binding.undoButton.setOnClickListener(this)

        binding.mosaicStyleOne.isSelected = true
        // These callbacks swap the mosaic-back and undo icons between their normal and enabled
        // images as undo becomes possible or not.
        binding.imgView.setDoodleMaskListener(object : DoodleMask.DoodleMaskListener {
            override fun onMskBackEnabledChanged(canCancel: Boolean) {
                if (!canCancel) {
                    binding.mosaicBackButton.setImageResource(R.mipmap.msk_back)
                }else {
                    binding.mosaicBackButton.setImageResource(R.mipmap.msk_back_enable)
                }
            }

            override fun onCancelEnabledChanged(canCancel: Boolean) {
                if (!canCancel) {
                    binding.undoButton.setImageResource(R.mipmap.edip_pic_cancel)
                }else {
                    binding.undoButton.setImageResource(R.mipmap.edip_pic_cancel_enable)
                }
            }
        })
        // Decoding is given the 1024 by 1024 bounds from the companion object. The pen starts
        // white until a colour in the group is checked, which then copies that colour to the pen.
        val bitmap = BitmapUtils.decodeSampled(originPath, MAX_WIDTH, MAX_HEIGHT)
        binding.imgView.setImageBitmap(bitmap)
        binding.imgView.setPenColor(Color.WHITE)
        //色板
        binding.colorGroup.setOnCheckedChangeListener { group, checkedId ->
            binding.imgView.setPenColor(binding.colorGroup.getCheckColor())
            LogUtil.d(binding.colorGroup.getCheckColor().toString() + "颜色")
        }

    }
    /**
     * 组件模式选择
     *
     * @param mode 待选组件模式
     */
    fun onModeClick(mode: IMGMode) {
        var mode = mode
        // Choosing the active mode again toggles it off: with DOODLE active, onModeClick(DOODLE)
        // sets NONE.
        if (binding.imgView.getMode() === mode) {
            mode = IMGMode.NONE
        }
        binding.imgView.setMode(mode)
        refreshModeViews()
        // Only entering CLIP swaps the bottom bar for the clip bar. The clip cancel and finish
        // buttons swap them back.
        if (mode == IMGMode.CLIP) {
            binding.clipLayout.setVisibility(View.VISIBLE)
            binding.bottomLayout.setVisibility(View.GONE)
        }
    }
    /**
     * 刷新View状态
     */
    fun refreshModeViews() {
        // Everything is reset first, then only the tab and panel for DOODLE or MOSAIC are shown;
        // CLIP and NONE leave both hidden.
        binding.mosaicTab.setSelected(false)
        binding.doodleTab.setSelected(false)
        binding.doodleLayout.setVisibility(View.GONE)
        binding.mosaicLayout.setVisibility(View.GONE)
        when (binding.imgView.getMode()) {
            IMGMode.DOODLE -> {
                binding.doodleTab.setSelected(true)
                binding.doodleLayout.setVisibility(View.VISIBLE)
            }
            IMGMode.MOSAIC -> {
                binding.mosaicTab.setSelected(true)
                binding.mosaicLayout.setVisibility(View.VISIBLE)
            }
            else -> {}
        }
    }

    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.tuya) {
            onModeClick(IMGMode.DOODLE)
        }
        // Setting NONE first stops the toggle in onModeClick from switching CLIP off when CLIP is
        // already active.
        if (id == R.id.tv_club) {
            onModeClick(IMGMode.NONE)
            onModeClick(IMGMode.CLIP)
        }
        if (id == R.id.tv_mask) {
            onModeClick(IMGMode.MOSAIC)
        }
        // Undo acts only in DOODLE or MOSAIC mode; in any other mode it does nothing.
        if (id == R.id.btn_undo) {
            if (binding.imgView.getMode() === IMGMode.DOODLE) {
                binding.imgView.undoDoodle()
            } else if (binding.imgView.getMode() === IMGMode.MOSAIC) {
                binding.imgView.undoMosaic()
            }
        }
        // The two clip buttons differ only in cancelClip versus finishClip. Both restore the
        // bottom bar and set the mode to NONE.
        if (id == R.id.iv_club_cancel) {//裁剪取消
            binding.imgView.cancelClip()
            binding.clipLayout.setVisibility(View.GONE)
            binding.bottomLayout.setVisibility(View.VISIBLE)
            onModeClick(IMGMode.NONE)
        }
        if (id == R.id.iv_club_finish) {//裁剪完成
            binding.imgView.finishClip()
            binding.clipLayout.setVisibility(View.GONE)
            binding.bottomLayout.setVisibility(View.VISIBLE)
            onModeClick(IMGMode.NONE)
        }
        if (id == R.id.tv_original) {
            binding.imgView.reset()
        }
        if (id == R.id.iv_rotate) {
            binding.imgView.rotate()
        }

        if (id == R.id.tv_msk_back) {
            binding.imgView.undoMosaic()
        }
        // The two mosaic style options work as a pair: choosing one deselects the other and sets
        // the mask style for MOSAIC mode.
        if (id == R.id.tv_msk_style_one) {
            binding.mosaicStyleOne.setSelected(true)
            binding.mosaicStyleTwo.setSelected(false)
            binding.imgView.setMaskStyle(IMGMode.MOSAIC, MskStyleMode.COMMONMSK)
        }
        if (id == R.id.tv_msk_style_two) {
            binding.mosaicStyleOne.setSelected(false)
            binding.mosaicStyleTwo.setSelected(true)
            binding.imgView.setMaskStyle(IMGMode.MOSAIC,
                MskStyleMode.BLUR)
        }
        if (id == R.id.iv_finish_activty) {
            onBackPressed()
        }
        // The exported bitmap is written under IMAGE_SAVE_PATH with a name made from the current
        // time in milliseconds plus .jpg, for example 1700000000000.jpg.
        if (id == R.id.tv_last_finish) {
            ImageSaver.save(
                BitmapUtil.saveBitmap(
                    binding.imgView.exportBitmap(),
                    File(AppConfig.IMAGE_SAVE_PATH + System.currentTimeMillis() + ".jpg"), 100, true
                ),
                object : ImageSaver.SaveListener {
                    override fun onSuccess(path: String) {
                        onBackPressed()
                        // The screen is closed first, then the saved path is passed to the
                        // callback stored in MapModule.AddressHolder.
                        val callback = MapModule.AddressHolder.holder.callback
                        callback!!.getData(path)
                    }

                    override fun onError(errorMessage: String) {
                        Toast.makeText(mContext, "保存编辑图片失败", Toast.LENGTH_SHORT).show()
                    }
                })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The shared callback is cleared whenever this screen is destroyed, whether or not a save
        // happened.
        MapModule.AddressHolder.holder.callback = null
    }

    companion object {
        const val MAX_WIDTH: Int = 1024
        const val MAX_HEIGHT: Int = 1024
    }
}
