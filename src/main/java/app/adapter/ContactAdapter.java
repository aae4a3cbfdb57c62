/*
 * Lists contacts as rows with name, phone number and a round thumbnail. It shows at most three
 * rows, or six once toggleShowMore turns showMore on. Tapping the row opens the contact's person
 * URI, the left icon starts a dial intent and the center icon an sms view intent. Each intent is
 * sent only if some activity resolves it, and each click then tells the listener either way.
 * Thumbnails load through Glide into a per-holder target that is cleared on rebind, so a recycled
 * row does not receive the previous contact's image.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.model.ContactItem;

import app.binding.IconRowItemBinding;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

public class ContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Read by getItemCount. Writing it directly skips the notifyDataSetChanged that toggleShowMore
     * performs.
     */
    public boolean showMore = false;
    /**
     * Callers fill this through getContacts, which returns this same list, and must notify the
     * adapter themselves afterwards.
     */
    private ArrayList<ContactItem> contacts = new ArrayList<>();
    private ContactAdapterListener listener;

    public ContactAdapter(Context context) {
        this.context = context;
    }

    public boolean toggleShowMore() {
        showMore = !showMore;
        notifyDataSetChanged();
        return showMore;
    }

    public ArrayList<ContactItem> getContacts() {
        return contacts;
    }

    public void setListener(ContactAdapterListener listener) {
        this.listener = listener;
    }

    class ContactViewHolder extends RecyclerView.ViewHolder {

        private IconRowItemBinding binding;
        /**
         * Remembers this holder's last thumbnail request so the next bind can cancel it.
         */
        private com.bumptech.glide.request.target.CustomTarget<Drawable> thumbnailTarget;

        public ContactViewHolder(@NonNull IconRowItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A position of -1 (NO_POSITION) occurs while a row is being removed or
                    // rebound. The size check guards against a list that shrank since layout.
                    if (getBindingAdapterPosition() >= 0) {
                        if (contacts.size() > getBindingAdapterPosition()) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, contacts.get(getBindingAdapterPosition()).getUriPerson());
                            // resolveActivity returns null when nothing handles the intent, and
                            // startActivity would then throw ActivityNotFoundException, so the
                            // start is skipped.
                            if (intent.resolveActivity(context.getPackageManager()) != null) {
                                context.startActivity(intent);
                            }
                        }
                    }

                    // Reached even when the position was stale or no activity was found, so the
                    // listener cannot tell whether anything opened.
                    if (listener != null) {
                        listener.onItemClick();
                    }
                }
            });

            binding.iconLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getBindingAdapterPosition() >= 0) {
                        if (contacts.size() > getBindingAdapterPosition()) {
                            // The phone number becomes the scheme-specific part of a tel: URI, so
                            // ACTION_DIAL opens the dialer prefilled instead of placing the call.
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", contacts.get(getBindingAdapterPosition()).getPhoneNumber(), null));
                            if (intent.resolveActivity(context.getPackageManager()) != null) {
                                context.startActivity(intent);
                            }
                        }
                    }

                    if (listener != null) {
                        listener.onItemClick();
                    }
                }
            });

            binding.iconCenter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getBindingAdapterPosition() >= 0) {
                        if (contacts.size() > getBindingAdapterPosition()) {
                            // Same pattern with an sms: URI, opening a messaging screen addressed
                            // to the number.
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", contacts.get(getBindingAdapterPosition()).getPhoneNumber(), null));
                            if (intent.resolveActivity(context.getPackageManager()) != null) {
                                context.startActivity(intent);
                            }
                        }
                    }

                    if (listener != null) {
                        listener.onItemClick();
                    }
                }
            });

        }
    }

    @NonNull
    @Override
    public ContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ContactViewHolder(IconRowItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ContactViewHolder viewHolder = (ContactViewHolder) holder;
        ContactItem contact = contacts.get(position);

        // Clearing the earlier target cancels a load that may still be aimed at this recycled
        // holder. Without it, a slow earlier request could overwrite the new contact's thumbnail.
        if (viewHolder.thumbnailTarget != null) {
            com.bumptech.glide.Glide.with(context).clear(viewHolder.thumbnailTarget);
        }
        // Both the disk and memory caches are bypassed, so every bind fetches the thumbnail from
        // its URI again. circleCrop makes the result round.
        viewHolder.thumbnailTarget = com.bumptech.glide.Glide.with(context)
                .load(contact.getUriThumbnail())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .apply(new com.bumptech.glide.request.RequestOptions().circleCrop().placeholder(2131231350))
                .into(new com.bumptech.glide.request.target.CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                        viewHolder.binding.iconRight.setImageDrawable(resource);
                        viewHolder.binding.detailText.setVisibility(View.GONE);
                    }

                    // Nothing is reset on clear, so the views keep their last state until the next
                    // result or failure replaces it.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // On failure the row shows the first character of the name. A null or
                        // empty name throws here, and the text is then cleared.
                        viewHolder.binding.iconRight.setImageDrawable(null);
                        viewHolder.binding.detailText.setVisibility(View.VISIBLE);
                        try {
                            viewHolder.binding.detailText.setText(contact.getName().substring(0, 1));
                        } catch (Exception e) {
                            viewHolder.binding.detailText.setText("");
                        }
                    }
                });

        viewHolder.binding.titleText.setText(contact.getName());
        viewHolder.binding.subtitleText.setText(contact.getPhoneNumber());

        // The last visible row is decided by getItemCount, not contacts.size(). With five contacts
        // and showMore off, the divider is hidden under the third row.
        if (position == getItemCount() - 1) {
            viewHolder.binding.divider.setVisibility(View.GONE);
        } else {
            viewHolder.binding.divider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // Example: ten contacts show 3 rows, or 6 with showMore on. Two contacts show 2 either
        // way.
        return showMore ? Math.min(contacts.size(), 6) : Math.min(contacts.size(), 3);
    }
}
