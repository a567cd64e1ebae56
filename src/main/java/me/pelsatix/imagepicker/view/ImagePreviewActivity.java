/*
 * Pages through ImagePreviewFragment pages, one per preview item, starting at the given position.
 * The toolbar title and the check box follow the shown page, and the done text follows the size of
 * the selection. The preview list and the limit are read from the launch intent each time, while
 * the selection survives recreation through the saved state. The done text, the toolbar's back
 * arrow and the back key all leave through finishWithResult, so every way out returns the current
 * selection.
 */
package me.pelsatix.imagepicker.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import me.pelsatix.imagepicker.R;
import me.pelsatix.imagepicker.model.ImageItem;

/**
 * Swipes through the given images full size, with a check box that adds the shown image to the
 * selection or takes it out (at most maxSelectNum). Returns with RESULT_OK and request code 68:
 * "outputList" is the selection, "isDone" is true when the user finished with the done button and
 * false when going back.
 */
public class ImagePreviewActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private TextView doneText;
    private CheckBox selectCheck;
    private ViewPager viewPager;

    /**
     * Only the selection changes while the screen is open; the preview list is read-only here.
     */
    private List<ImageItem> previewItems;
    private List<ImageItem> selectedItems;
    private int maxSelectNum;
    private int position;

    /**
     * Both lists are copied into ArrayLists because an intent extra needs a Serializable value,
     * and the caller's own lists are then untouched by changes made here.
     */
    public static void startPreview(Activity activity, List<ImageItem> previewItems,
                                    List<ImageItem> selectedItems, int maxSelectNum, int position) {
        Intent intent = new Intent(activity, ImagePreviewActivity.class);
        intent.putExtra("previewList", new ArrayList<ImageItem>(previewItems));
        intent.putExtra("selectList", new ArrayList<ImageItem>(selectedItems));
        intent.putExtra("maxSelectNum", maxSelectNum);
        intent.putExtra("position", position);
        activity.startActivityForResult(intent, 68);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview);

        Intent intent = getIntent();
        // The selection is taken from the saved state when there is one, because the user may have
        // changed it after launch and the intent still holds the starting selection.
        previewItems = (List<ImageItem>) intent.getSerializableExtra("previewList");
        if (savedInstanceState != null) {
            selectedItems = (List<ImageItem>) savedInstanceState.getSerializable("selectList");
        } else {
            selectedItems = (List<ImageItem>) intent.getSerializableExtra("selectList");
        }
        // With no extra the limit falls back to 9 and the page to 0.
        maxSelectNum = intent.getIntExtra("maxSelectNum", 9);
        position = intent.getIntExtra("position", 0);

        initViews();
        setListeners();
    }

    public void initViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back);

        doneText = (TextView) findViewById(R.id.done_text);
        selectCheck = (CheckBox) findViewById(R.id.select_check);

        viewPager = (ViewPager) findViewById(R.id.preview_pager);
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return ImagePreviewFragment.newInstance(previewItems.get(position).getPath());
            }

            @Override
            public int getCount() {
                return previewItems.size();
            }
        });
        // The page-change listener is only added later in setListeners, so the shown page's title
        // and check state are set by hand here.
        viewPager.setCurrentItem(position);
        onPageShown(position);
        onSelectionChanged();
    }

    public void setListeners() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onPageShown(position);
            }
        });

        selectCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is looked up by the current page, and contains and remove match by
                // ImageItem.equals.
                ImageItem item = previewItems.get(viewPager.getCurrentItem());
                if (selectedItems.contains(item)) {
                    selectedItems.remove(item);
                } else if (selectedItems.size() >= maxSelectNum) {
                    // The check box toggles itself before this listener runs, so a refused add has
                    // to force it back off; the selection stays unchanged and the done text is not
                    // updated.
                    selectCheck.setChecked(false);
                    Toast.makeText(ImagePreviewActivity.this,
                            getString(R.string.message_max_num, maxSelectNum), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    selectedItems.add(item);
                }
                onSelectionChanged();
            }
        });

        doneText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResult(true);
            }
        });
    }

    private void onPageShown(int position) {
        // The title counts from 1, so position 2 of 10 items reads "3/10".
        getSupportActionBar().setTitle((position + 1) + "/" + previewItems.size());
        selectCheck.setChecked(selectedItems.contains(previewItems.get(position)));
    }

    private void onSelectionChanged() {
        // Done is enabled only while at least one image is selected. It then shows the count
        // against the limit, for example 2 and 9, and otherwise shows the plain label.
        boolean enabled = selectedItems.size() != 0;
        doneText.setEnabled(enabled);
        if (enabled) {
            doneText.setText(getString(R.string.done_num, selectedItems.size(), maxSelectNum));
        } else {
            doneText.setText(R.string.done);
        }
    }

    private void finishWithResult(boolean done) {
        Intent intent = new Intent();
        // RESULT_OK is set even when the user goes back, so callers must read isDone to tell
        // finishing from leaving.
        intent.putExtra("outputList", new ArrayList<ImageItem>(selectedItems));
        intent.putExtra("isDone", done);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A copy of the current selection is saved so that onCreate can restore it instead of the
        // intent's starting list.
        outState.putSerializable("selectList", new ArrayList<ImageItem>(selectedItems));
    }

    @Override
    public void onBackPressed() {
        // Back does not cancel: it returns the selection with isDone false, so changes made while
        // previewing still reach the caller.
        finishWithResult(false);
    }
}
