/*
 * Drives the editor's list of post blocks. When a header is set it takes position 0, so every
 * block index equals the adapter position minus getHeaderCount, and each conversion below depends
 * on this. Each block row edits its ForumItemEntity in place: typing writes the text back, and
 * gaining focus records currentItem. Each row's picture grid gets its own AddImageAdapter wired to
 * a drag helper. appendToCurrent uses currentItem to put mentions, emojis and topics into the
 * right block and refreshes only that row.
 */
package com.pelmevex.app173583.newforum.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.newforum.callback.ChooseImageTouchCallback;
import com.qianfanyun.base.entity.chat.ContactsDetailEntity;
import com.qianfanyun.base.entity.emoji.Emojicon;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.qianfanyun.base.entity.pai.InfoFlowTopicEntity;

import java.util.List;

/**
 * The blocks of a post being written, after an optional header: each block is a text with its
 * pictures (AddImageAdapter). Mentions, emojis and topics go into the block last written in.
 */
public class ForumPublishAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The two view types only separate the header from the blocks, so their values just need to
     * differ; PostItemTouchCallback compares against TYPE_HEADER.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 7;
    /**
     * Kept by reference, so edits made here change the caller's list.
     */
    public List<ForumItemEntity> items;
    public RecyclerView recyclerView;
    public View headerView;
    /**
     * Index into items of the block that last gained focus; it is -1 until any block is focused.
     */
    public int currentItem = -1;

    public ForumPublishAdapter(List<ForumItemEntity> items, RecyclerView recyclerView) {
        this.items = items;
        this.recyclerView = recyclerView;
    }

    public void addHeaderView(View headerView) {
        this.headerView = headerView;
        // A full refresh is needed because adding the header shifts every block down one position.
        notifyDataSetChanged();
    }

    public int getHeaderCount() {
        return headerView == null ? 0 : 1;
    }

    public void addAtPerson(ContactsDetailEntity contact) {
        appendToCurrent("@" + contact.nickname + " ");
    }

    public void addEmojicon(Emojicon emojicon) {
        appendToCurrent(emojicon.getEmojiStr());
    }

    public void addTopic(InfoFlowTopicEntity topic) {
        appendToCurrent("#" + topic.getTitle() + "#");
    }

    /**
     * Adds text at the end of the block last written in, or of the last block.
     */
    public void appendToCurrent(String text) {
        if (items.isEmpty()) {
            return;
        }
        // Falls back to the last block when nothing was focused or the index is out of range. With
        // 3 blocks and currentItem 5, the text goes to block 2.
        int index = currentItem >= 0 && currentItem < items.size() ? currentItem : items.size() - 1;
        ForumItemEntity item = items.get(index);
        // A null content is treated as empty, so the result does not begin with "null".
        item.content = (item.content == null ? "" : item.content) + text;
        // Only that row rebinds, at its position shifted by the header: with a header, block 1 is
        // at position 2.
        notifyItemChanged(index + getHeaderCount());
    }

    @Override
    public int getItemViewType(int position) {
        return position < getHeaderCount() ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return items.size() + getHeaderCount();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // The header holder always wraps the same single view, and getHeaderCount never
            // exceeds 1.
            return new RecyclerView.ViewHolder(headerView) {
            };
        }
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_forum_publish, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header holders need no binding; block rows get their index with the header offset
        // removed.
        if (holder instanceof ItemHolder) {
            ((ItemHolder) holder).bind(position - getHeaderCount());
        }
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        public EditText contentView;
        public RecyclerView imagesView;
        /**
         * Starts with no adapter; bind gives it the image adapter of the block the row currently
         * shows.
         */
        public ChooseImageTouchCallback touchCallback = new ChooseImageTouchCallback(null);
        public ForumItemEntity item;

        public ItemHolder(View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.et_content);
            imagesView = itemView.findViewById(R.id.rv_images);
            imagesView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 4));
            imagesView.addItemDecoration(new AddImageGridSpaceItemDecoration(itemView.getContext(), 4));
            new ItemTouchHelper(touchCallback).attachToRecyclerView(imagesView);
            contentView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Only edits made while the field has focus are saved, so a setText from bind
                    // on an unfocused row does not overwrite the block's content.
                    if (item != null && contentView.hasFocus()) {
                        item.content = s.toString();
                        // The plain-text copy is set to the same raw string.
                        item.contentWithOutHtml = item.content;
                    }
                }
            });
            contentView.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    // Converted from adapter position to block index; this is the value
                    // appendToCurrent reads.
                    currentItem = getAdapterPosition() - getHeaderCount();
                }
            });
        }

        public void bind(int index) {
            // item is assigned before setText, so the watcher refers to this row's current block.
            item = items.get(index);
            contentView.setText(item.content);
            // A new image adapter is made on every bind and also handed to the drag callback, so
            // drags act on the block now shown.
            AddImageAdapter imageAdapter = new AddImageAdapter(itemView.getContext(), item.attaches, item);
            imagesView.setAdapter(imageAdapter);
            touchCallback.adapter = imageAdapter;
        }
    }
}
