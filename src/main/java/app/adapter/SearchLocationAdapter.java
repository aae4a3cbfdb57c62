/*
 * Lists location search results as rows with a name and an address, and reports a tapped result to
 * the listener. Every touch on a row also calls onSearchCleared, and that call comes before the
 * click is delivered.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.model.SearchLocation;

import app.binding.TwoTextItemBinding;

import java.util.ArrayList;

public class SearchLocationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    /**
     * Public and read directly by callers. They must notify the adapter after changing it.
     */
    public ArrayList<SearchLocation> locations = new ArrayList<>();
    private SearchLocationListener listener;

    public SearchLocationAdapter(Context context) {
        this.context = context;
    }

    public void setListener(SearchLocationListener listener) {
        this.listener = listener;
    }

    class SearchLocationViewHolder extends RecyclerView.ViewHolder {

        private TwoTextItemBinding binding;

        private SearchLocationViewHolder(@NonNull TwoTextItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rejects NO_POSITION and positions past the current list before indexing
                    // locations.
                    if (getBindingAdapterPosition() >= 0 && getBindingAdapterPosition() < locations.size()) {
                        if (listener != null) {
                            listener.onLocationSelected(outerAdapter().locations.get(getBindingAdapterPosition()));
                        }
                    }
                }
            });

            // onTouch runs for every motion event (down, moves, up), so onSearchCleared can be
            // called several times in one tap. Returning false leaves the event unconsumed, so the
            // click listener still fires.
            binding.getRoot().setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (listener != null) {
                        listener.onSearchCleared();
                    }
                    return false;
                }
            });
        }

        final SearchLocationAdapter outerAdapter() {
            return SearchLocationAdapter.this;
        }
    }

    @NonNull
    @Override
    public SearchLocationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SearchLocationViewHolder(TwoTextItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SearchLocationViewHolder viewHolder = (SearchLocationViewHolder) holder;
        SearchLocation location = locations.get(position);

        viewHolder.binding.textTwo.setText(location.getName());
        // The address goes in textOne with a " - " prefix, and the name goes in textTwo.
        viewHolder.binding.textOne.setText(" - " + location.getAddress());
    }

    @Override
    public int getItemCount() {
        return locations.size();
    }
}
