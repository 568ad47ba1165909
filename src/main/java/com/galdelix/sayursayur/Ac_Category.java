package com.galdelix.sayursayur;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.dalbevia.frag_ment.FragRecyclerview;
import com.dalbevia.utils.Constants;

/**
 * The movies of one category ("Id"), titled with its "name".
 */
public class Ac_Category extends Ac_More {

    @Override
    protected String screenTitle() {
        return getIntent().getStringExtra("name");
    }

    @Override
    protected Fragment createList() {
        Bundle args = new Bundle();
        args.putString("url", Constants.CATEGORY_ITEM_URL + getIntent().getStringExtra("Id"));
        Fragment fragment = new FragRecyclerview();
        fragment.setArguments(args);
        return fragment;
    }
}
