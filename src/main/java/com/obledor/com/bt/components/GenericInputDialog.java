/*
 * Shows a full-screen dialog with one text field and passes the confirmed text to a listener. The
 * factory stores the title, hint, default text, error message and back-on-dismiss flag as
 * arguments. Setters add button texts, the dialog code and further flags, onCreate copies
 * everything into fields, and onCreateView builds the form. Confirm rejects empty input and, for
 * INPUT_EMAIL_DIALOG_CODE, badly formed email, keeping the dialog open with an error. Valid input
 * dismisses the dialog and reports the text, dialog code and menu tag to the listener, while
 * cancel and close only dismiss.
 */
package com.obledor.com.bt.components;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.utils.ValidationClass;

public class GenericInputDialog extends DialogFragment
{
	public static final String TAG = GenericInputDialog.class.getSimpleName();

	/**
	 * These codes are chosen by the caller through setDialogCode and echoed back in the callback;
	 * only INPUT_EMAIL_DIALOG_CODE changes how the input is validated.
	 */
	public static final int INPUT_EMAIL_DIALOG_CODE = 1000;
	public static final int INPUT_FAVOURITE_DIALOG_CODE = 1001;
	public static final int INPUT_OTHER_DIALOG_CODE = 1002;

	private static final String TITLE_TAG = "title";
	private static final String HINT_TAG = "hint";
	private static final String DEFAULT_TEXT_TAG = "defaultText";
	private static final String ERROR_MESSAGE_TAG = "errorMessage";
	private static final String EMPTY_FIELD_MESSAGE_TAG = "EMPTY_FIELD_MESSAGE_TAG";
	private static final String IS_SINGLE_BUTTON_TAG = "isSingleButton";
	private static final String GO_BACK_ON_DISMISS_TAG = "goBackOnDismiss";
	private static final String DIALOG_CODE_TAG = "dialogCode";
	private static final String CONFIRM_BUTTON_TEXT_TAG = "confirmButtonText";
	private static final String CANCEL_BUTTON_TEXT_TAG = "cancelButtonText";

	private String title;
	private String hint;
	private String defaultText;
	private String errorMessage = "";
	private String emptyFieldMessage = "";
	private boolean isSingleButton = false;
	private boolean goBackOnDismiss = false;

	/**
	 * -1 means "not set": a dialogCode of -1 matches no known code, and a button text of -1 keeps
	 * the text from the layout.
	 */
	private int dialogCode = -1;
	private int menuTypeOperationsPdfTag;
	private int confirmButtonText = -1;
	private int cancelButtonText = -1;

	private GenericInputDialogInterface genericInputDialogInterface;

	public static GenericInputDialog showDialog(String title, String hint, String errorMessage, boolean goBackOnDismiss)
	{
		// Passes null as defaultText, so the field starts empty.
		return showDialog(title, hint, null, errorMessage, goBackOnDismiss);
	}

	/**
	 * Creates the dialog with its arguments
	 *
	 * @param title            that is shown in dialog title
	 * @param hint             hint showed when no text has been written
	 * @param defaultText      text initially placed in the input, if not null
	 * @param errorMessage     message to be shown when the input is not valid
	 * @param goBackOnDismiss  if true, the activity goes back when the dialog is dismissed
	 * @return the dialog fragment
	 */
	public static GenericInputDialog showDialog(String title, String hint, String defaultText, String errorMessage, boolean goBackOnDismiss)
	{
		final Bundle args = new Bundle();
		args.putString(TITLE_TAG, title);
		args.putString(HINT_TAG, hint);
		args.putString(DEFAULT_TEXT_TAG, defaultText);
		args.putString(ERROR_MESSAGE_TAG, errorMessage);
		// Two buttons are the default; setIsSingleButton can change this before the dialog is
		// created.
		args.putBoolean(IS_SINGLE_BUTTON_TAG, false);
		args.putBoolean(GO_BACK_ON_DISMISS_TAG, goBackOnDismiss);

		GenericInputDialog fragment = new GenericInputDialog();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Bundle arguments = getArguments();
		if(arguments!=null)
		{
			title = arguments.getString(TITLE_TAG);
			hint = arguments.getString(HINT_TAG);
			defaultText = arguments.getString(DEFAULT_TEXT_TAG);
			errorMessage = arguments.getString(ERROR_MESSAGE_TAG);
			emptyFieldMessage = arguments.getString(EMPTY_FIELD_MESSAGE_TAG);
			isSingleButton = arguments.getBoolean(IS_SINGLE_BUTTON_TAG);
			goBackOnDismiss = arguments.getBoolean(GO_BACK_ON_DISMISS_TAG);
			// The defaults here are the fields' current values, so keys that were never stored
			// leave them at -1.
			dialogCode = arguments.getInt(DIALOG_CODE_TAG, dialogCode);
			confirmButtonText = arguments.getInt(CONFIRM_BUTTON_TEXT_TAG, confirmButtonText);
			cancelButtonText = arguments.getInt(CANCEL_BUTTON_TEXT_TAG, cancelButtonText);
		}
		// Falls back to a generic string when no message was given, so confirm always has a
		// non-empty error to show. For example, showDialog("T", "H", null, false) stores null, and
		// null is replaced here.
		if (TextUtils.isEmpty(errorMessage))
		{
			errorMessage = getString(R.string.error_invalid_option);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		final View fragView = inflater.inflate(R.layout.generic_input_dialog, container, false);

		TextView titleTV = fragView.findViewById(R.id.generic_dialog_title_tv);
		titleTV.setText(title);

		FloatLabelEditText input = fragView.findViewById(R.id.generic_input_dialog_et);
		input.setHint(hint);
		if (defaultText != null)
		{
			input.setText(defaultText);
		}


		Button confirmBtn = fragView.findViewById(R.id.generic_dialog_confirm_btn);
		if (confirmButtonText != -1)
			confirmBtn.setText(getResources().getString(confirmButtonText));

		confirmBtn.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Emptiness is checked before format. An email dialog shows emptyFieldMessage if
				// one was set, and any other dialog shows errorMessage; the return keeps the
				// dialog open.
				if (input.getText() == null || input.getText().isEmpty())
				{
					if (dialogCode == INPUT_EMAIL_DIALOG_CODE && !TextUtils.isEmpty(emptyFieldMessage))
					{
						input.setError(emptyFieldMessage);
					}
					else
					{
						input.setError(errorMessage);
					}
					return;
				}

				String inputText = input.getText();

				// Example: with code 1000, "abc" fails isValidEmail and shows errorMessage. With
				// code 1002, the same "abc" goes straight to executeAction.
				if (dialogCode == INPUT_EMAIL_DIALOG_CODE)
				{
					if (ValidationClass.isValidEmail(inputText))
					{
						executeAction(inputText);
					}
					else
					{
						input.setError(errorMessage);
					}
				}
				else
				{
					executeAction(inputText);
				}
			}
		});

		Button cancelBtn = fragView.findViewById(R.id.generic_dialog_cancel_btn);
		if (cancelButtonText != -1)
			cancelBtn.setText(getResources().getString(cancelButtonText));
		// In single-button mode the cancel button is hidden and gets no listener, but the close
		// icon still dismisses the dialog.
		if (isSingleButton)
		{
			cancelBtn.setVisibility(View.GONE);
		}
		else
		{
			cancelBtn.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					executeDismiss();
				}
			});
		}

		ImageView closeIV = fragView.findViewById(R.id.generic_dialog_close_iv);
		closeIV.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				executeDismiss();
			}
		});


		return fragView;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		Dialog dialog = super.onCreateDialog(savedInstanceState);

		if (dialog.getWindow() != null)
		{
			dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		}

		return dialog;
	}

	@Override
	public void onStart()
	{
		super.onStart();
		Dialog dialog = getDialog();
		if (dialog != null && dialog.getWindow() != null)
		{
			// The dialog fills the screen with a transparent background. Because it is not
			// cancelable, back and outside taps do nothing, so only the buttons and the close icon
			// close it.
			dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			dialog.setCancelable(false);
		}
	}

	private void executeAction(String inputText)
	{
		// Dismissal happens first, including the back press when goBackOnDismiss is set, and the
		// listener is notified afterwards.
		executeDismiss();

		if (genericInputDialogInterface != null)
		{
			genericInputDialogInterface.onGenericInputDialogClose(true, dialogCode, inputText, menuTypeOperationsPdfTag);
		}
	}

	private void executeDismiss()
	{
		dismiss();

		if (goBackOnDismiss && getActivity() != null)
		{
			getActivity().onBackPressed();
		}
	}

	/**
	 * This setter and setCancelText update both the field and the arguments. onCreate reloads the
	 * field from the arguments, so the value survives re-creation.
	 */
	public void setConfirmText(int buttonText)
	{
		confirmButtonText = buttonText;
		Bundle bundle = getArguments();
		if(bundle!=null)
			bundle.putInt(CONFIRM_BUTTON_TEXT_TAG, buttonText);
	}

	public void setCancelText(int buttonText)
	{
		cancelButtonText = buttonText;
		Bundle bundle = getArguments();
		if(bundle!=null)
			bundle.putInt(CANCEL_BUTTON_TEXT_TAG, buttonText);
	}

	/**
	 * This setter, setEmptyFieldMessage and setIsSingleButton write only to the arguments. They
	 * take effect when onCreate reads them, so they must be called before the dialog is created.
	 */
	public void setErrorMessage(String error)
	{
		Bundle bundle = getArguments();
		if(bundle!=null)
			bundle.putString(ERROR_MESSAGE_TAG, error);

		setArguments(bundle);
	}

	public void setEmptyFieldMessage(String error)
	{
		Bundle bundle = getArguments();
		if(bundle!=null)
			bundle.putString(EMPTY_FIELD_MESSAGE_TAG, error);

		setArguments(bundle);
	}

	public void setIsSingleButton(boolean isSingleButton)
	{
		Bundle bundle = getArguments();
		if(bundle!=null)
			bundle.putBoolean(IS_SINGLE_BUTTON_TAG, isSingleButton);

		setArguments(bundle);
	}

	public void setDialogCode(int dialogCode)
	{
		this.dialogCode = dialogCode;
		Bundle bundle = getArguments();
		if(bundle!=null)
			bundle.putInt(DIALOG_CODE_TAG, dialogCode);
	}

	/**
	 * The tag is kept only in this instance, not in the arguments; it is passed back unchanged in
	 * the callback.
	 */
	public void setMenuTypeOperationsPdfTag(int tag)
	{
		this.menuTypeOperationsPdfTag = tag;
	}

	/**
	 * Without a listener, a valid confirm still dismisses the dialog, but the entered text is not
	 * delivered anywhere.
	 */
	public void setOnDialogCloseListener(GenericInputDialogInterface genericInputDialogInterface)
	{
		this.genericInputDialogInterface = genericInputDialogInterface;
	}

	public interface GenericInputDialogInterface
	{
		void onGenericInputDialogClose(boolean dialogIsOK, int dialogCode, String inputValue, int menuPdfTag);
	}
}
