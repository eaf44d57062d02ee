/*
 * Stand-in for the image loader com.b.a.g_2, which can't be had here. It holds only the calls that
 * VisitorListAdapter makes, g_2.a(context).a(url).a(placeholder).a(imageView), and hands each on
 * to Picasso.
 */
package com.b.a;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class g_2 {
    private final Picasso picasso;
    private RequestCreator request;

    private g_2(Picasso picasso) {
        this.picasso = picasso;
    }

    public static g_2 a(Context context) {
        return new g_2(Picasso.with(context));
    }

    public g_2 a(String url) {
        request = picasso.load(url);
        return this;
    }

    public g_2 a(int placeholderRes) {
        request.placeholder(placeholderRes);
        return this;
    }

    public void a(ImageView view) {
        request.into(view);
    }
}
