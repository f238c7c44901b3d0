/*
 * Lists the image files found by ImageFileLoader in a two-column grid, reusing the frame list
 * layout and its rvFrame RecyclerView; each cell's content comes from GalleryAdapter.
 */
package com.welrevel.hanbokkoreanprewedding;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;

import com.welrevel.hanbokkoreanprewedding.adapter.GalleryAdapter;
import com.welrevel.hanbokkoreanprewedding.c.GridSpacingDecoration;
import com.welrevel.hanbokkoreanprewedding.c.ImageFileLoader;

import java.util.ArrayList;
import java.util.List;

public class GalleryActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    private GalleryAdapter adapter;
    private List items;
    private ImageFileLoader repository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);

        recyclerView = (RecyclerView) findViewById(R.id.rvFrame);

        repository = new ImageFileLoader(this);
        items = new ArrayList();
        items = repository.listImageFiles();
        adapter = new GalleryAdapter(this, items);

        int spanCount = 2; // 2 columns
        // Converts 10dp to whole pixels for the current screen: at density 2.0 that is 20px, at
        // 1.5 it is 15px.
        int spacing = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                10, getResources().getDisplayMetrics()));
        boolean includeEdge = true;

        GridLayoutManager mLayoutManager = new GridLayoutManager(this, spanCount);
        recyclerView.setLayoutManager(mLayoutManager);
        // The decoration is given the same span count as the layout manager; the two must stay
        // equal if the column count changes.
        recyclerView.addItemDecoration(new GridSpacingDecoration(spanCount, spacing, includeEdge));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }
}
