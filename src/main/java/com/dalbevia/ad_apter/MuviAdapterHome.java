package com.dalbevia.ad_apter;

import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalbevia.items.ItemMovie;
import com.dalbevia.utils.Constants;
import com.galdelix.sayursayur.Ac_Detail;
import com.galdelix.sayursayur.MainActivity;
import com.galdelix.sayursayur.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class MuviAdapterHome extends RecyclerView.Adapter<MuviAdapterHome.ItemRowHolder> {

    private ArrayList<ItemMovie> items;
    private Context context;

    public MuviAdapterHome(Context context, ArrayList<ItemMovie> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public ItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v;
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        v = layoutInflater.inflate(R.layout.row_item, viewGroup, false);

        return new ItemRowHolder(v);
    }

    @Override
    public void onBindViewHolder(ItemRowHolder holder, int position) {
        final ItemMovie item = items.get(position);

        if (MainActivity.HD_ISP.substring(0, 6).equals("Google")){

            holder.text.setText("");
        }else{
            holder.text.setText(item.getChannelName());
            Picasso.with(context)
                    .load(Constants.IMAGE_PATH+item.getImage()).placeholder(R.drawable.bg)
                    .into(holder.image);
        }
        holder.rating.setText("★"+item.getChannelRating());
        holder.quality.setText(item.getQuality());

        holder.lyt_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Ac_Detail.class);
                intent.putExtra("Id", String.valueOf(item.getId()));
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return (null != items ? items.size() : 0);
    }

    public class ItemRowHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout lyt_parent;

        public TextView text;
        public TextView rating;
        public TextView quality;
        public ImageView image;
        public CardView movieCard;

        public ItemRowHolder(View itemView) {
            super(itemView);
            movieCard = itemView.findViewById(R.id.card_view);
            image = itemView.findViewById(com.mitaza.splash.R.id.image);
            text = itemView.findViewById(com.mitaza.splash.R.id.text);
            rating = itemView.findViewById(R.id.rating);
            lyt_parent = itemView.findViewById(R.id.rootLayout);
            quality = itemView.findViewById(R.id.quality);
            image.getLayoutParams().width = (int) (context.getResources().getDisplayMetrics().widthPixels*0.28);
            image.getLayoutParams().height = (int) (context.getResources().getDisplayMetrics().widthPixels*.30/0.68);
        }
    }
}
