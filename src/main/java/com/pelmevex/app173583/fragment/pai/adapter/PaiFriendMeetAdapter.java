/*
 * Feeds an AdapterView with user cards, each showing a round avatar, distance, name, age, height,
 * constellation and like count. getView inflates a card only when no view is recycled. It keeps
 * the child lookups in a ViewHolder stored as the view's tag, so a recycled card reuses them. The
 * age and height each hide together with their divider line: the age when it is "0岁", the height
 * when it is empty.
 */
package com.pelmevex.app173583.fragment.pai.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.entity.pai.PaiFriendMeetEntity;

import imageloader.ImageLoader;
import imageloader.ImageOptionsFactory;

import java.util.List;

import imageurl.ImageUrlUtil;

public class PaiFriendMeetAdapter extends BaseAdapter {
    public Context context;
    public LayoutInflater inflater;
    /**
     * The caller's list, held as given. Positions index it directly in getItem and getView.
     */
    public List<PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList> items;

    public PaiFriendMeetAdapter(Context context, List<PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position, so an item's id changes when earlier items are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // No recycled view: inflate a card, look up its children once, and keep them in the view's
        // tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();

            convertView = inflater.inflate(R.layout.item_pai_card, parent, false);
            viewHolder.image = (ImageView) convertView.findViewById(R.id.smv_image);
            viewHolder.distanceText = (TextView) convertView.findViewById(R.id.tv_distance);


            viewHolder.nameText = (TextView) convertView.findViewById(R.id.tv_name);

            viewHolder.ageText = (TextView) convertView.findViewById(R.id.tv_age);
            viewHolder.heightText = (TextView) convertView.findViewById(R.id.tv_height);
            viewHolder.constellationText = (TextView) convertView.findViewById(R.id.tv_constellation);
            viewHolder.likeText = (TextView) convertView.findViewById(R.id.tv_heart_num);
            viewHolder.ageLine = convertView.findViewById(R.id.line1);
            viewHolder.heightLine = convertView.findViewById(R.id.line2);
            viewHolder.playIcon = (ImageView) convertView.findViewById(R.id.imv_play);

            convertView.setTag(viewHolder);
        } else {
            // Recycled view: its tag holds the ViewHolder stored when it was first inflated.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList item = items.get(position);
        // ImageUrlUtil.fullUrl expands the avatar path. The same failure icon is shown while
        // loading and on error, and the image is cropped to a circle.
        ImageLoader.INSTANCE.displayImage(viewHolder.image, "" + ImageUrlUtil.fullUrl(item.getUser_avatar()),
                ImageOptionsFactory.Companion.loading(R.mipmap.icon_pai_friend_failure).error(R.mipmap.icon_pai_friend_failure).circle().build());
        // Appending "" converts each value to text, so a null shows as the word "null".
        viewHolder.distanceText.setText(item.getDistance() + "");
        viewHolder.nameText.setText(item.getUser_name() + "");
        viewHolder.ageText.setText(item.getAge() + "");

        // Both branches set visibility, because a recycled card may still carry the previous
        // item's state. "0岁" hides the age and its line.
        if ("0岁".equals(item.getAge())) {
            viewHolder.ageText.setVisibility(View.GONE);
            viewHolder.ageLine.setVisibility(View.GONE);
        } else {
            viewHolder.ageText.setVisibility(View.VISIBLE);
            viewHolder.ageLine.setVisibility(View.VISIBLE);
            // Sets the age again without the "" suffix. The text is the same unless the age is
            // null, in which case the view shows nothing instead of "null".
            viewHolder.ageText.setText(item.getAge());
        }

        if (item.getUser_avatar_type() == 2) {
            viewHolder.playIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.playIcon.setVisibility(View.GONE);
        }

        // An empty or null height hides the height and its line. The previous item's text stays in
        // the view but is not visible.
        if (!TextUtils.isEmpty(item.getHeight())) {
            viewHolder.heightText.setText(item.getHeight() + "");
            viewHolder.heightText.setVisibility(View.VISIBLE);
            viewHolder.heightLine.setVisibility(View.VISIBLE);
        } else {
            viewHolder.heightText.setVisibility(View.GONE);
            viewHolder.heightLine.setVisibility(View.GONE);
        }
        viewHolder.constellationText.setText(item.getConstellation() + "");
        // The like count is set without the "" suffix, unlike the other fields.
        viewHolder.likeText.setText(item.getLike_times_total());
        return convertView;
    }

    public class ViewHolder {
        public ImageView image;
        public TextView distanceText;
        public TextView nameText;
        public TextView ageText;
        public TextView heightText;
        public TextView constellationText;
        public TextView likeText;
        public View ageLine;
        public View heightLine;
        public ImageView playIcon;
    }
}
