package com.galdelix.sayursayur;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.dalbevia.frag_ment.FragLatest;
import com.dalbevia.frag_ment.FragRecyclerview;

/**
 * The whole latest ("which" 0) or popular ("which" 1) list.
 */
public class Ac_More extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(screenTitle());
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.Container, createList()).commit();
        }
    }

    protected String screenTitle() {
        return getString("0".equals(getIntent().getStringExtra("which")) ? R.string.latest : R.string.popular);
    }

    protected Fragment createList() {
        return "0".equals(getIntent().getStringExtra("which")) ? new FragLatest() : new FragRecyclerview();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
