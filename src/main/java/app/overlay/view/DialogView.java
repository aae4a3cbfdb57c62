/*
 * Card-style prompt that routes taps on its texts to a DialogListener: footerText goes to
 * secondary and valueText to primary. titleText goes to third only for type 3, the only type that
 * shows that text. The listener is read at click time, so it can be set after construction, and
 * taps before that are ignored.
 */
package app.overlay.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import app.binding.CardRowBinding;

public class DialogView extends FrameLayout {
	private CardRowBinding binding;
	private DialogListener listener;
	private int type;

	public DialogView(Context context, int type) {
		super(context);
		this.type = type;
		setup();
	}

	private void setup() {
		binding = CardRowBinding.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
		addView(binding.getRoot(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		// A boolean resource decides whether the card's width is overridden with a dimension
		// resource.
		if (getResources().getBoolean(2131034117)) {
			((RelativeLayout.LayoutParams) binding.cardView.getLayoutParams()).width = getResources().getDimensionPixelSize(2131166065);
		}

		binding.footerText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				if (listener != null) {
					listener.onSecondaryClick();
				}
			}
		});

		binding.valueText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				if (listener != null) {
					listener.onPrimaryClick();
				}
			}
		});

		if (type == 3) {
			binding.titleText.setVisibility(View.VISIBLE);
			binding.titleText.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					if (listener != null) {
						listener.onThirdClick();
					}
				}
			});
		} else {
			binding.titleText.setVisibility(View.GONE);
		}
	}

	/**
	 * firstText goes to the caption and secondText to the subtitle; neither changes the click
	 * wiring.
	 */
	public void setTexts(String firstText, String secondText) {
		binding.captionText.setText(firstText);
		binding.subtitleText.setText(secondText);
	}

	public void setDialogTextListener(DialogListener dialogTextListener) {
		this.listener = dialogTextListener;
	}
}
