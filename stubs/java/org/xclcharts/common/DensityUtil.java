// Stand-in for the XCL-Charts library's DensityUtil (only the dp-to-px conversion this app calls).
package org.xclcharts.common;

import android.content.Context;

public class DensityUtil
{
	public static int dip2px(Context context, float dpValue)
	{
		return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
