/*
 * Holds the avatar and text views of one follow-up row built by FuInfoAdapter.getView, together
 * with the adapter that built it.
 */
package com.belratia;

import android.widget.ImageView;
import android.widget.TextView;

class FuItemHolder {
	ImageView avatarImage;
	TextView nameText;
	TextView dateText;
	TextView statusText;
	TextView intenText;
	TextView remarkText;
	final FuInfoAdapter adapter;

	FuItemHolder(FuInfoAdapter adapterArg) {
		this.adapter = adapterArg;
	}
}
