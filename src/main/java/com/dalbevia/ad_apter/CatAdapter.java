package com.dalbevia.ad_apter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbevia.items.ItemCategory;
import com.dalbevia.utils.Constants;
import com.galdelix.sayursayur.Ac_Category;
import com.galdelix.sayursayur.MainActivity;
import com.galdelix.sayursayur.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CatAdapter extends RecyclerView.Adapter<CatAdapter.ItemRowHolder> {

    private ArrayList<ItemCategory> items;
    private Context context;

    public CatAdapter(Context context, ArrayList<ItemCategory> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public ItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v;
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        v = layoutInflater.inflate(R.layout.row_category, viewGroup, false);

        return new ItemRowHolder(v);
    }

    @Override
    public void onBindViewHolder(ItemRowHolder holder, int position) {
        final ItemCategory item = items.get(position);

        if (MainActivity.HD_ISP.substring(0, 6).equals("Google")){

            holder.text.setText(item.getCategoryName());
        }else{
            holder.text.setText(item.getCategoryName());
            Picasso.with(context)
                    .load(Constants.IMAGE_PATH+item.getCategoryImage()).placeholder(R.drawable.bg)
                    .into(holder.image);
        }

        holder.lyt_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Ac_Category.class);
                intent.putExtra("Id", String.valueOf(item.getCategoryId()));
                intent.putExtra("name", item.getCategoryName());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return (null != items ? items.size() : 0);
    }

    public class ItemRowHolder extends RecyclerView.ViewHolder {
        public LinearLayout lyt_parent;

        public TextView text;
        public ImageView image;

        public ItemRowHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(com.mitaza.splash.R.id.image);
            text = itemView.findViewById(com.mitaza.splash.R.id.text);
            lyt_parent = itemView.findViewById(R.id.rootLayout);
        }
    }
}
