package com.dalbevia.frag_ment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalbevia.items.ItemSlide;
import com.dalbevia.utils.Constants;
import com.galdelix.sayursayur.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class FragSlider extends Fragment {

    ArrayList<ItemSlide> sliderItems;

    public static FragSlider newInstance(ArrayList<ItemSlide> items) {
        FragSlider fragment = new FragSlider();
        Bundle args = new Bundle();
        args.putSerializable("items", items);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.actfrag_slider, container, false);
        sliderItems = (ArrayList<ItemSlide>) getArguments().getSerializable("items");
        ViewPager viewPager = rootView.findViewById(R.id.viewPager);
        viewPager.setAdapter(new SlideAdapter());
        return rootView;
    }

    class SlideAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return sliderItems.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final ItemSlide item = sliderItems.get(position);
            View page = LayoutInflater.from(getActivity()).inflate(R.layout.row_slider, container, false);
            ImageView image = page.findViewById(com.mitaza.splash.R.id.image);
            ((TextView) page.findViewById(com.mitaza.splash.R.id.text)).setText(item.getName());
            Picasso.with(getActivity()).load(Constants.IMAGE_PATH + item.getImage()).placeholder(R.drawable.bg).into(image);
            page.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getLink())));
                }
            });
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
