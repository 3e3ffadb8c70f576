package com.sp.speedcontrol;

import android.content.Context;
import android.view.View;

/**
 * Looks resources up by type and name in the context's own package, so the code needs no R class.
 */
public class ResourceUtil {

	public static int getResId(Context context, String type, String name) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}

	public static View findView(View view, String type, String name) {
		return view.findViewById(getResId(view.getContext(), type, name));
	}
}
