/*
 * Card showing a game's icon and title; tapping it opens MoreAppActivity with the game object as
 * the ig_game extra.
 */
package app.overlay.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.ralrefen.openlauncher.activity.MoreAppActivity;
import com.alnolor.base.dao.BaseConfig;
import com.squareup.picasso.Picasso;

import app.binding.RoundedImageCardBinding;

public class GameItemView extends FrameLayout {
	private RoundedImageCardBinding binding;

	public GameItemView(Context context) {
		super(context);
		init();
	}

	private void init() {
		binding = RoundedImageCardBinding.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
		addView(binding.getRoot(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	public void setItem(final BaseConfig.ig_games game) {
		// A null game leaves the view unchanged.
		if (game == null || binding == null) return;

		// Picasso loads the icon asynchronously, and only for a non-empty URL; otherwise the image
		// view is left as it is.
		if (!TextUtils.isEmpty(game.getIcon()))
			Picasso.get().load(game.getIcon()).into(binding.image);
		binding.label.setText(game.getTitle());
		binding.container.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(getContext(), MoreAppActivity.class);
				// This putExtra overload compiles only if the game's type is Serializable or
				// Parcelable.
				intent.putExtra("ig_game", game);
				getContext().startActivity(intent);
			}
		});
	}
}
