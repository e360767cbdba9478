/*
 * Lists apps in a RecyclerView, each row showing a name and an icon loaded by Glide, and opens an
 * app's link with an ACTION_VIEW intent when its card is tapped. The list comes in through the
 * constructor and is read directly for both binding and clicks. If no activity can handle the
 * link, a toast is shown in place of the crash.
 */
package lyrical.ly.lyrical.ly.lyrical.Adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import lyrical.ly.lyrical.ly.lyrical.Model.AppList;
import lyrical.ly.lyrical.ly.lyrical.R;

public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.AppListViewHolder> {

    ArrayList<AppList> appList = new ArrayList<>();
    Context context;

    LayoutInflater inflater;
    View rowView;

    public AppListAdapter(Context context, ArrayList<AppList>appList)
    {
        this.context=context;
        // Replaces the field's empty default with the caller's list; passing null would make
        // getItemCount throw.
        this.appList=appList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public AppListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        rowView = inflater.inflate(R.layout.app_list_row, parent, false);
        return new AppListViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(final AppListViewHolder holder, int position) {



        holder.nameText.setText(appList.get(position).getAppName());

        // Glide shows the launcher icon while the image loads, then decodes it as a bitmap scaled
        // with fitCenter into the logo view.
        Glide.with(context)
                .load(appList.get(position).getAppImage())
                .asBitmap()
                .fitCenter()
                .placeholder(R.mipmap.ic_launcher)
                .into(holder.logoImage);


    }

    @Override
    public int getItemCount() {
        return appList.size();
    }



    class AppListViewHolder extends  RecyclerView.ViewHolder{

        TextView nameText;
        ImageView logoImage;
        CardView cardView;

        public AppListViewHolder(View itemView) {
            super(itemView);

            nameText = itemView.findViewById(R.id.txtname);
            logoImage = itemView.findViewById(R.id.imglogo);
            cardView = itemView.findViewById(R.id.cardview);


            // The listener is attached once per holder, not per bind, so it looks up the row's
            // current position with getAdapterPosition at tap time in place of a captured index.
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        context.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse(appList.get(getAdapterPosition()).getAppUrl())));
                    } catch (ActivityNotFoundException anfe) {
                        Toast.makeText(context, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                    }


                }
            });



        }
    }
}
