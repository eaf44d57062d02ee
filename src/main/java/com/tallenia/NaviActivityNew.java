package com.tallenia;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * The app's start: lists the visitors that the launching Intent carries, at most visibleUserCount
 * of them.
 */
public class NaviActivityNew extends Activity {

    /**
     * How many visitors the user may see: the Intent's "visibleUserCount", else 10.
     */
    static int visibleUserCount = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        visibleUserCount = getIntent().getIntExtra("visibleUserCount", 10);
        @SuppressWarnings("unchecked")
        ArrayList<VisitorItem> visitors = (ArrayList<VisitorItem>) getIntent().getSerializableExtra("visitors");
        if (visitors == null) {
            visitors = new ArrayList<VisitorItem>();
        }
        ListView list = new ListView(this);
        list.setAdapter(new VisitorListAdapter(this, visitors));
        setContentView(list);
    }
}
