/*
 * Decodes a base64 PDF, writes it to a file and hands it to another app: to a share chooser when
 * isShareSystem is true, otherwise to a viewer. openPdf with the response object passes the base64
 * text to the Context overload. That overload decodes the text, writes it through streamFile and
 * exposes the file through a FileProvider URI. Failures end in a top error message or a toast.
 */
package com.obledor.com.bt.btprivate.messages;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.obledor.android.core.utils.LogUtils;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.components.ProgressDialogFragment;
import com.obledor.com.bt.network.objects.responses.MessagesResponseBase64;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class MessagesPdfEmailUtils extends BaseFragment {
	private final static String TAG = MessagesPdfEmailUtils.class.getSimpleName();
	private static final Integer COMPONENT_TAG = MessagesPdfEmailUtils.class.hashCode();
	/**
	 * Picks the share path over the view path in openPdf; it defaults to false.
	 */
	private boolean isShareSystem;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ProgressDialogFragment.newInstance();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	/**
	 * @param messagesResponse get the file
	 */
	public void openPdf(MessagesResponseBase64 messagesResponse, String fileName) {
		String base64File = messagesResponse.getBase64Result();
		openPdf(getContext(), base64File, fileName);
	}

	/**
	 * Returns false rather than throwing, so openPdf can retry in a second location.
	 */
	private boolean streamFile(byte[] pdfAsBytes, File file, String path) {
		// try-with-resources closes the stream whether or not the write succeeds.
		try (FileOutputStream os = new FileOutputStream(file)) {
			os.write(pdfAsBytes);
			return true;
		} catch (FileNotFoundException e) {
			LogUtils.e(TAG, "FileNotFoundException: " + e);
			return false;
		} catch (IOException e) {
			LogUtils.e(TAG, "IOException: " + e);
			return false;
		}
	}


	/**
	 * @param context The context where this pdf will be open
	 */

	public void openPdf(Context context, String base64File, String fileName) {

		// A missing payload shows the PDF error and writes no file.
		if (base64File == null) {
			showPdfError();
			return;
		}

		// Flag 0 is Base64.DEFAULT, and decode throws IllegalArgumentException on malformed input.
		byte[] pdfAsBytes = Base64.decode(base64File, 0);

		// The first attempt writes to fileName exactly as given.
		File file = new File(fileName);

		if (!streamFile(pdfAsBytes, file, fileName)) {
			// On failure the same name is retried under the app's external Downloads directory, so
			// "msg.pdf" becomes that directory plus "/msg.pdf".
			fileName = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/" + fileName;

			file = new File(fileName);
			if (!streamFile(pdfAsBytes, file, fileName)) {
				showPdfError();
				return;
			}
		}

		if (isShareSystem) {
			Intent target = new Intent(Intent.ACTION_SEND);
			target.setType("application/pdf");
			// The read grant lets the receiving app open the content URI.
			target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			target.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			if (getActivity() != null) {
				// The FileProvider authority is the package name plus ".provider", and the same
				// authority is used on the view path.
				Uri uri = FileProvider.getUriForFile(getActivity(), getActivity().getApplicationContext().getPackageName() + ".provider", file);
				target.putExtra(Intent.EXTRA_STREAM, uri);
			}
			// The chooser lets the user pick the receiving app; if no app can take it, a toast is
			// shown instead.
			Intent intent = Intent.createChooser(target, "Share PDF file");
			try {
				startActivity(intent);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(getActivity(), getResources().getString(R.string.error_install_pdf_reader), Toast.LENGTH_LONG).show();
			}
		} else {
			try {
				if (getActivity() != null) {
					Intent i;
					try {
						Uri uri = FileProvider.getUriForFile(getActivity(), getActivity().getApplicationContext().getPackageName() + ".provider", file);
						i = new Intent(Intent.ACTION_VIEW, uri);
					} catch (Exception e) {
						Uri uri = FileProvider.getUriForFile(getActivity(), getActivity().getApplicationContext().getPackageName() + ".provider", file);
						i = new Intent(Intent.ACTION_VIEW, uri);
					}

					// setFlags replaces any existing flags, so the read grant must be added after
					// it.
					i.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

					startActivity(i);
				} else {
					// Without an attached activity, nothing is started and the missing-reader
					// toast is shown.
					Toast.makeText(getActivity(), getResources().getString(R.string.error_install_pdf_reader), Toast.LENGTH_LONG).show();
				}

			} catch (ActivityNotFoundException e) {
				Toast.makeText(getActivity(), getResources().getString(R.string.error_install_pdf_reader), Toast.LENGTH_LONG).show();
			}
		}
	}

	public void showPdfError() {
		showDialogTopErrorMessage(getResources().getString(R.string.error_generating_pdf));
	}

}
