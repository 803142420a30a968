/*
 * Shows a list of users who liked someone, one row per entry, with avatar, user name and
 * liked-times count. getCount and getView read the stored list directly. A row view is inflated
 * only when no recycled one is passed in. The row's ViewHolder is kept in the view's tag so later
 * calls skip the view lookups.
 */
package com.pelmevex.app173583.fragment.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmevex.app173583.R;
import com.qianfanyun.base.entity.my.MakeFriendsData;

import java.util.List;

/**
 * 将喜欢者列表的数据适配到视图
 */
public class LikerAdapter extends BaseAdapter {

	/**
	 * The list reference from the constructor is stored as is, so the adapter sees later changes
	 * to it once the list view is refreshed.
	 */
	public List<MakeFriendsData.Liker> likers;
	public Context context;
	public LayoutInflater inflater;

	public LikerAdapter(Context context, List<MakeFriendsData.Liker> likers) {
		super();
		this.likers = likers;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return likers.size();
	}

	@Override
	public Object getItem(int position) {
		return likers.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A null convertView means no recycled row is available, so the layout is inflated and its
		// three views are looked up once. A recycled row already carries its holder in its tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_liker, null);
			ViewHolder.setAvatarView(holder, (ImageView) convertView.findViewById(R.id.img_head));
			ViewHolder.setNameView(holder, (TextView) convertView.findViewById(R.id.tv_name));
			ViewHolder.setPopularityView(holder, (TextView) convertView.findViewById(R.id.tv_popularity_num));
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		MakeFriendsData.Liker liker = likers.get(position);
		// The avatar string is parsed into a Uri and handed to the shared image loader, which
		// fills the row's ImageView.
		com.qianfanyun.base.util.ImageLoader.INSTANCE.loadImage(ViewHolder.getAvatarView(holder), Uri.parse(liker.getAvatar()));
		ViewHolder.getNameView(holder).setText(liker.getUser_name());
		ViewHolder.getPopularityView(holder).setText(liker.getLiked_times());
		return convertView;
	}

	/**
	 * Caches a row's three views; the static getters and setters take the holder as their first
	 * argument.
	 */
	public static class ViewHolder {
		public ImageView avatarView;
		public TextView nameView;
		public TextView popularityView;

		public static ImageView getAvatarView(ViewHolder holder) {
			return holder.avatarView;
		}

		public static TextView getNameView(ViewHolder holder) {
			return holder.nameView;
		}

		public static TextView getPopularityView(ViewHolder holder) {
			return holder.popularityView;
		}

		public static void setAvatarView(ViewHolder holder, ImageView avatarView) {
			holder.avatarView = avatarView;
		}

		public static void setNameView(ViewHolder holder, TextView nameView) {
			holder.nameView = nameView;
		}

		public static void setPopularityView(ViewHolder holder, TextView popularityView) {
			holder.popularityView = popularityView;
		}

	}

}
