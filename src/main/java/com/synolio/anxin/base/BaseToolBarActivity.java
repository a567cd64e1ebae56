/*
 * Activity base that wraps every screen in a shared layout with a toolbar. onCreate installs
 * activity_base, makes the toolbar the action bar with its own title emptied, and shows the title
 * in a separate text view instead. Subclasses call setContentView after super.onCreate, and their
 * layout is inflated into the content container rather than replacing the whole window.
 */
package com.synolio.anxin.base;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synolio.anxin.R;

/**
 * Base Tool bar Activity
 */
public class BaseToolBarActivity extends BaseActivity {

    private LinearLayout contentLayout;
    private TextView titleView;
    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super is called directly because this class's setContentView would inflate into
        // contentLayout, which is not found yet.
        super.setContentView(R.layout.activity_base);
        toolbar = (Toolbar) findViewById(R.id.id_toolbar);
        titleView = (TextView) findViewById(R.id.id_toolbar_text);
        contentLayout = (LinearLayout) findViewById(R.id.id_content_base);
        if (toolbar != null) {
            toolbar.setTitle("");
            setSupportActionBar(toolbar);
        }
        ActionBar actionBar = getSupportActionBar();
        // Subclasses return false from shouldShowHomeAsUp to hide the up arrow.
        if (actionBar != null && shouldShowHomeAsUp()) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    protected boolean shouldShowHomeAsUp() {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow behaves like the back key rather than navigating to a declared parent.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        // Titles set through setTitle land in the custom text view, since the toolbar's own title
        // was emptied.
        titleView.setText(title);
        super.onTitleChanged(title, color);
    }

    @Override
    public void setContentView(int res) {
        LayoutInflater inflater = LayoutInflater.from(this);
        // Attaching to contentLayout requires onCreate to have run, and a second call stacks
        // another layout because nothing is removed first.
        inflater.inflate(res, contentLayout, true);
    }
}
