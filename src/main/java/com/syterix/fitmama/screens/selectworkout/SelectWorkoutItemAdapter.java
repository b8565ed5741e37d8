/*
 * Shows a workout's description images, given as a list of strings, in the horizontal strip of one
 * workout row. For each item the string is passed to DataService to resolve a locally stored file,
 * and once a path arrives Picasso loads that file into the item's image view. Views are recycled
 * through a Holder in the view tag, which also keeps the pending lookup so a reused view can
 * cancel it before starting the next.
 */
package com.syterix.fitmama.screens.selectworkout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.syterix.fitmama.R;
import com.syterix.fitmama.data.DataService;
import com.syterix.fitmama.data.fs.FileStorageService;
import com.syterix.fitmama.data.rx.EndnextObserver;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

import rx.Subscription;

public class SelectWorkoutItemAdapter extends BaseAdapter {

    public static class Callback{
    }

    public static class Holder{
        @InjectView(R.id.bhm_select_workout_image_item_imageview)
        ImageView image;
        /** The lookup for the position this view shows now. */
        Subscription lookup;

        public Holder(View v){
            ButterKnife.inject(this, v);
        }
    }

    private List<String> mData;
    private Context mContext;

    private LayoutInflater mInflater;

    private DataService mDataService;

    public SelectWorkoutItemAdapter(Context context, List<String> imageAssets, DataService dataService){
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mData = imageAssets;
        mDataService = dataService;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Items carry no id of their own, so the position serves as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            convertView = mInflater.inflate(R.layout.bhm_select_workout_image_item_layout, parent, false);
            convertView.setTag(new Holder(convertView));
        }
        // The item string is passed unchanged to the file lookup.
        String url = (String) getItem(position);
        final Holder holder = (Holder) convertView.getTag();
        // Resolve the image to a locally stored file before loading it. A lookup still pending for
        // the position this recycled view showed before is cancelled.
        if (holder.lookup != null) {
            holder.lookup.unsubscribe();
        }
        // Storing the returned Subscription lets the next bind of this view cancel the lookup.
        holder.lookup = mDataService.getPathFileFromFileStorage(url, new EndnextObserver<FileStorageService.FileStorageResponse>() {
            @Override
            public void onNext(FileStorageService.FileStorageResponse fileStorageResponse) {
                // A null response or null path skips loading, so the view keeps whatever it
                // showed.
                if(fileStorageResponse != null && fileStorageResponse.getPath() != null){
                    Picasso.with(mContext).load(new File(fileStorageResponse.getPath())).into(holder.image);
                }
            }
        });

        return convertView;
    }

}
