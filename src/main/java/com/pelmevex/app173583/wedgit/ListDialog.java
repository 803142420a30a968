/*
 * Dialog that lists strings and reports the tapped one through the application's event bus.
 * setItems builds the layout and the click handler. showForRequest attaches the adapter, stores a
 * request code and shows the dialog. A tap posts a ListSelectEvent carrying that code, the item
 * text and its position, then dismisses the dialog, so a receiver can match the event to the
 * showForRequest call that opened the list.
 */
package com.pelmevex.app173583.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.pelmevex.app173583.MyApplication;
import com.pelmevex.app173583.R;

import event.ListSelectEvent;

public class ListDialog extends Dialog{
    public String[] items;
    public Context context;
    public int requestCode;
    public ListView listView;
    public ListDialog(Context context, String[] items) {
        super(context, R.style.DialogTheme);
        this.context = context;
        setItems(items);
    }

    public ListDialog(Context context,int itemsResId){
        super(context, R.style.DialogTheme);
        this.context = context;
        String[] itemsStings= context.getResources().getStringArray(itemsResId);
        setItems(itemsStings);
    }

    public ListView getListView() {
        return listView;
    }

    /**
     * Assigns the items field before building the list, because the click handler reads that field
     * when a row is tapped. Each call replaces the content view and the list view.
     */
    public final void setItems(String[] items) {
        this.items = items;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_custom_list,
                null);
         LinearLayout.LayoutParams layoutParams;
        // With more than six items the list is fixed at 600 by 580 so it scrolls; six or fewer
        // wrap their content height. Both sizes are raw pixels, not dp.
        if (items.length > 6) {
            layoutParams = new LinearLayout.LayoutParams(600,580);
        }else{
            layoutParams = new LinearLayout.LayoutParams(600,LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        layoutParams.gravity= Gravity.CENTER_HORIZONTAL;
        setContentView(view,layoutParams);
        listView = (ListView) view.findViewById(R.id.lv_content);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {

                String data =items[position];
                ListSelectEvent event = new ListSelectEvent();
                // Reads the request code at tap time, so the event carries the value stored by the
                // latest showForRequest.
                event.setRequestCode(requestCode);
                event.setContent(data);
                // Position is reported one-based: the first row is 1.
                event.setPosition(position+1);
                MyApplication.getBus().post(event);
                ListDialog.this.dismiss();
            }
        });
    }

    public void showForRequest(int requestCode){
        // The adapter is built here from the current items field, so items replaced through
        // setItems after construction are the ones shown.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context,
                R.layout.item_content_detail,R.id.tv_content, items);
        listView.setAdapter(adapter);
        this.requestCode=requestCode;
        show();

    }




}
