/*
 * Collects one email address on a form screen and returns it to whichever activity started this
 * one for a result. The title comes from the TITLE_TAG extra of the launching intent. Confirming
 * returns the entered text under EMAIL_KEY with RESULT_OK, and leaving with back reports
 * RESULT_CANCELED.
 */
package com.obledor.com.bt.components;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obledor.com.bt.R;
import com.obledor.com.bt.SessionActivity;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.utils.KeyboardUtils;
import com.obledor.com.bt.utils.ValidationClass;

public class EmailInputActivity extends SessionActivity
{
	/**
	 * These extra keys are shared with the caller: TITLE_TAG is read from the launching intent and
	 * EMAIL_KEY is written into the result intent.
	 */
	public static final String TITLE_TAG = "EmailInputActivity_TITLE";
	public static final String EMAIL_KEY = "EmailInputActivity_EMAIL_KEY";

	private String title = "";

	private static final String TAG = EmailInputActivity.class.getSimpleName();

	@BindView(R.id.email_input_container_ll)
	LinearLayout rootView;
	@BindView(R.id.emailFeT)
	FloatLabelEditText emailFeT;
	@BindView(R.id.confirm_btn)
	MyButton confirmBtn;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_email_input);
		// Binding must come after setContentView, because the bound views are looked up in the
		// inflated layout; the three annotated fields stay null until this call.
		ButterKnife.bind(this);

		Toolbar myToolbar = findViewById(R.id.toolbar);
		setSupportActionBar(myToolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		if (getIntent() != null)
		{
			title = getIntent().getExtras().getString(TITLE_TAG);
		}

		setActionBarTitle(title);

		// Two checks are registered on the field: an invalid-format message and an empty-field
		// message. FloatLabelEditText decides how and when it runs them.
		emailFeT.addExtraValidation(ValidationClass.emailValidation(getResources().getString(R.string.error_invalid_email)));
		emailFeT.addExtraValidation(ValidationClass.textFieldEmptyValidation(getResources().getString(R.string.error_empty_field)));

		confirmBtn.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				KeyboardUtils.showKeyboard(v);

				// The result intent carries only the email text, which the caller reads in its
				// activity-result callback.
				Intent emailData = new Intent();
				emailData.putExtra(EMAIL_KEY, emailFeT.getText());
				setResult(Activity.RESULT_OK, emailData);
				finish();
			}
		});

		confirmBtn.setTargetGroup(rootView);
	}


	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		KeyboardUtils.showKeyboard(getCurrentFocus());
		setResult(Activity.RESULT_CANCELED);
	}
}
