/*
 * Supplies a list of EntFuInfoMd records to a list view as chat-style rows. Each getView call
 * inflates a left or a right row layout. The side and the avatar image depend on the logged-in
 * project id and on the record's member type. The row's views are collected in a FuItemHolder and
 * filled directly from the record. Deal status and client intention are formatted through
 * FormatUtils.
 */
package com.belratia;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbenix.R;
import com.models.EntFuInfoMd;
import com.tools.FormatUtils;
import com.tools.GlobalVar;

import java.util.List;

public class FuInfoAdapter extends BaseAdapter {
	private Context context;
	private List<EntFuInfoMd> fuList;

	public FuInfoAdapter(Context context,
			List<EntFuInfoMd> fuList) {
		this.context = context;
		this.fuList = fuList;
	}

	@Override
	public int getCount() {
		return this.fuList.size();
	}

	@Override
	public Object getItem(int position) {
		return this.fuList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The item id is simply the position in fuList.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		EntFuInfoMd fuInfo = this.fuList.get(position);
		FuItemHolder holder = null;
		if (view == null) {
			holder = new FuItemHolder(this);
			// When the login's project id is "0", type "V" members go on the left with the
			// project-member image, and every other type goes on the right with the market-member
			// image.
			if(GlobalVar.loginInfo.getProjectID().equals("0")) {
				if(fuInfo.getMemberType().equals("V")) {
					view =  View.inflate(context, R.layout.talk_list_leftitem, null);
					holder.avatarImage = (ImageView) view.findViewById(R.id.talk_left_img);
					holder.avatarImage.setImageResource(R.drawable.img_proj_mem);
				} else {
					view =  View.inflate(context, R.layout.talk_list_rightitem, null);
					holder.avatarImage = (ImageView) view.findViewById(R.id.talk_right_img);
					holder.avatarImage.setImageResource(R.drawable.img_market_mem);
				}
			}
			else
			{
				// For any other project id the sides swap: type "D" goes on the left with the
				// market-member image, and the rest go on the right with the project-member image.
				if(fuInfo.getMemberType().equals("D")) {
					view =  View.inflate(context, R.layout.talk_list_leftitem, null);
					holder.avatarImage = (ImageView) view.findViewById(R.id.talk_left_img);
					holder.avatarImage.setImageResource(R.drawable.img_market_mem);
				} else {
					view =  View.inflate(context, R.layout.talk_list_rightitem, null);
					holder.avatarImage = (ImageView) view.findViewById(R.id.talk_right_img);
					holder.avatarImage.setImageResource(R.drawable.img_proj_mem);
				}
			}
			
			// These text ids are looked up after the branch, whichever layout was inflated, so
			// both row layouts must define all of them.
			holder.nameText = (TextView) view.findViewById(R.id.fu_item_memName);
			holder.dateText = (TextView) view.findViewById(R.id.fu_item_date);
			holder.statusText = (TextView) view.findViewById(R.id.fu_item_dealstatus);
			holder.intenText = (TextView) view.findViewById(R.id.fu_item_inten);
			holder.remarkText = (TextView) view.findViewById(R.id.fu_item_fuRemark);
			
			holder.nameText.setText(fuInfo.getMemberName());
			holder.dateText.setText(fuInfo.getCreateDate());
			holder.statusText.setText(FormatUtils.mapDealStatus(fuInfo.getDealStatus()));
			holder.intenText.setText(FormatUtils.toStars(fuInfo.getClientInten()));
			holder.remarkText.setText(fuInfo.getFUremark());
		}
		return view;
	}
}
