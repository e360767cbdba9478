/*
 * Shows a list of Pojo items as cards in a RecyclerView and opens VideoloadActivity for the tapped
 * one. The caller first hands over the list through setProductList; until then getItemCount
 * reports zero and nothing is bound. Each bind writes the item's name into the row, and each tap
 * passes that item's stored string as the "videourl" extra, then asks the hosting
 * CollectorActivity to show an interstitial.
 */
package lyrical.ly.lyrical.ly.lyrical.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import lyrical.ly.lyrical.ly.lyrical.Activity.CollectorActivity;
import lyrical.ly.lyrical.ly.lyrical.Activity.VideoloadActivity;
import lyrical.ly.lyrical.ly.lyrical.Model.Pojo;
import lyrical.ly.lyrical.ly.lyrical.R;

public class Adapterdetail extends RecyclerView.Adapter<Adapterdetail.MyVholder> {

    private LayoutInflater Inflater;
    private ArrayList<Pojo> allarrayitem;

    String videoUrl;

    private Context context;
    Pojo currentItem;

    public Adapterdetail(Context context)
    {
        this.context=context;
        Inflater=LayoutInflater.from(context);
    }


    /**
     * Keeps the caller's list itself rather than a copy, so later changes to it show up on the
     * next bind; a null list throws here at size().
     */
    public void setProductList(ArrayList<Pojo> allarrayitem)
    {
        this.allarrayitem=allarrayitem;
        notifyItemRangeChanged(0,allarrayitem.size());
    }

    @Override
    public MyVholder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view=Inflater.inflate(R.layout.custom_row,parent,false);
        return new MyVholder(view);
    }
    @Override
    public void onBindViewHolder(MyVholder vholder, final int position) {

        int[] rainbow = this.context.getResources().getIntArray(R.array.rainbow);

        currentItem=allarrayitem.get(position);



        vholder.description.setText(currentItem.getProductname());



        for (int i = 0; i < position; i++) {

            vholder.cardView.setBackgroundColor(rainbow[position]);

        }



        vholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The URL is read when the card is tapped, using the position captured at bind
                // time, and is kept in the shared videoUrl field.
                videoUrl=allarrayitem.get(position).getStoredata();

                Intent intent=new Intent(context, VideoloadActivity.class);

                intent.putExtra("videourl",videoUrl);
                Log.e("videourl",videoUrl);


                 // The activity is started before the interstitial is requested; the cast that
                 // follows needs the adapter's context to be a CollectorActivity, or the tap
                 // throws ClassCastException.
                 context.startActivity(intent);

                ((CollectorActivity)context).showAdmobInterstitial();
            }
        });




    }

    @Override
    public int getItemCount() {
        if(allarrayitem!=null)
        {
            return allarrayitem.size();
        }
        else {
            return 0;
        }

    }
    public class MyVholder extends RecyclerView.ViewHolder
    {
        TextView description;
        CardView cardView;

        public MyVholder(View item) {
            super(item);

            cardView = item.findViewById(R.id.cardview);
            description = item.findViewById(R.id.txt_description);

        }
    }


}
