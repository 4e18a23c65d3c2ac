/*
 * Turns Base64-encoded PDF text into files and hands them to other apps. An instance from
 * getInstance holds a context and an optional error listener. CreatePdf writes the decoded bytes
 * under the app's external Downloads directory, then either offers a share chooser or opens a
 * viewer, and reports failures through showPdfError to that listener. generateFile only writes the
 * file and returns it, without launching anything or calling the listener. The static methods need
 * no instance: one opens a given Uri, the other writes decoded bytes to the Uri carried as an
 * Intent's data.
 */
package com.obledor.com.bt.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;

import androidx.core.content.FileProvider;

import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PdfUtils {

	public static final String DEFAULT_PDF_NAME = "proof";
	public static final String TAG = PdfUtils.class.toString();
	/**
	 * Set by CreatePdf just before openPdf reads it, so it reflects only the latest call's
	 * showShare.
	 */
	boolean startShareProcess = false;
	/**
	 * May be null; showPdfError then drops the message.
	 */
	PdfCreation mInterface;
	Context context;

	private PdfUtils(Context context, PdfCreation listener) {
		this.mInterface = listener;
		this.context = context;
	}

	public static PdfUtils getInstance(Context context, PdfCreation listener) {
		return new PdfUtils(context, listener);
	}

	public static String formatFileNameWithDate(String operation) {
		// Hyphens in the time part keep the result usable as a file name; the result has the form
		// operation_yyyy.MM.dd_HH-mm-ss in local time.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd_HH-mm-ss");
		return operation + "_" + sdf.format(new Date());
	}

	public void CreatePdf(String result, String fileName, boolean showShare) {

		// A null or empty result does nothing: no file, no error to the listener, and showShare is
		// not stored.
		if (!TextUtils.isEmpty(result)) {
			startShareProcess = showShare;
			// Unlike generateFile, this path adds the .pdf extension and does not filter the file
			// name.
			openPdf(result, context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/" + fileName + ".pdf");
		}
	}

	public File generateFile(String result, String fileName) {
		return generateFile(result, context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(), fileName);
	}

	/**
	 * Returns null for a null or empty result or when the write fails. Otherwise it returns the
	 * File for url/fileName.
	 */
	public File generateFile(String result, String url, String fileName) {
		File transactionPdf = null;
		if (!TextUtils.isEmpty(result)) {
			// Drops every character other than ASCII letters, digits, dot and hyphen, so "my proof
			// (1).pdf" becomes "myproof1.pdf"; no extension is added.
			fileName = fileName.replaceAll("[^a-zA-Z0-9.\\-]", "");
			String path = url + "/" + fileName;

			// Base64.decode throws IllegalArgumentException on malformed input, and nothing here
			// catches it.
			byte[] pdfAsBytes = Base64.decode(result, Base64.DEFAULT);

			File tempFile = new File(path);

			try (FileOutputStream os = new FileOutputStream(tempFile)) {
				os.write(pdfAsBytes);
			} catch (IOException e) {
				// A failed write returns null, the same as empty input, so callers cannot tell the
				// two apart.
				return null;
			}

			transactionPdf = tempFile;
		}
		return transactionPdf;
	}

	private void openPdf(String result, String url) {
		if (result == null) {
			showPdfError("Response get a Null point Exception");
			return;
		}
		byte[] pdfAsBytes = Base64.decode(result, Base64.DEFAULT);
		File tempFile = new File(url);
		try (FileOutputStream os = new FileOutputStream(tempFile)) {
			os.write(pdfAsBytes);
		} catch (IOException e) {
			showPdfError(e.getMessage());
			return;
        }
		// Both branches expose the file through a FileProvider Uri whose authority is the package
		// name plus ".provider"; getUriForFile throws IllegalArgumentException unless a provider
		// with that authority covers this directory.
		if (startShareProcess) {
			Intent intentShareFile = new Intent(Intent.ACTION_SEND);
			intentShareFile.setType("application/pdf");
			Uri shareBody = FileProvider.getUriForFile(MobileApplicationClass.getInstance().getApplicationContext(), MobileApplicationClass.getInstance().getApplicationContext().getPackageName() + ".provider", tempFile);
			intentShareFile.putExtra(Intent.EXTRA_STREAM, shareBody);
			// NEW_TASK lets the chooser start even when context is not an Activity.
			intentShareFile.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			try {
				context.startActivity(Intent.createChooser(intentShareFile, "Share PDF file"));
			} catch (ActivityNotFoundException e) {
				showPdfError(MobileApplicationClass.getInstance().getTopActivity().getResources().getString(R.string.no_pdf_reader));
			}
		} else {
			// First attempt passes only the Uri, leaving the receiver to resolve the type from the
			// provider.
			Intent target = new Intent(Intent.ACTION_VIEW, FileProvider.getUriForFile(MobileApplicationClass.getInstance().getApplicationContext(), MobileApplicationClass.getInstance().getApplicationContext().getPackageName() + ".provider", tempFile));

			// setFlags replaces all earlier flags, so the read grant has to be added after it.
			target.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

			try {
				context.startActivity(target);
			} catch (ActivityNotFoundException e) {
				try {
					// Fallback when nothing matched: sets the PDF MIME type explicitly and wraps
					// the intent in a chooser.
					Intent intent = new Intent(Intent.ACTION_VIEW);

					Uri apkURI = FileProvider.getUriForFile(MobileApplicationClass.getInstance().getApplicationContext(), MobileApplicationClass.getInstance().getApplicationContext().getPackageName() + ".provider", tempFile);
					intent.setDataAndType(apkURI, "application/pdf");
					intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

					Intent chooser = Intent.createChooser(intent, "Open File");

					chooser.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

					context.startActivity(chooser);

				} catch (ActivityNotFoundException noPdfReaderActivityFound) {
					showPdfError(MobileApplicationClass.getInstance().getTopActivity().getResources().getString(R.string.no_pdf_reader));
				}
			}

		}
	}

	/**
	 * Public, so callers can also route their own messages to the listener.
	 */
	public void showPdfError(String message) {
		if (mInterface != null) {
			mInterface.PdfCreationError(message);
		}
	}

	/********************************* Static methods *********************************/
	public static void openPdf(Context context, Uri uri) {
		Intent target = new Intent(Intent.ACTION_VIEW, uri);
		target.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		// Grants the viewer both read and write access; an ActivityNotFoundException from
		// startActivity is not caught here and reaches the caller.
		target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		context.startActivity(target);
	}

	public static boolean createFile(Context context, Intent result, String fileString) {
		// A missing data Uri returns false without writing anything.
		Uri uri = result.getData();

		if (uri == null) {
			return false;
		}

		try (OutputStream os = context.getContentResolver().openOutputStream(uri)) {
			byte[] file = Base64.decode(fileString, Base64.NO_WRAP);
			os.write(file);
			os.close();
			// True only after the write succeeds; an IOException is printed and ends in false.
			return true;

		} catch (IOException e) {
			e.printStackTrace();
		}

		return false;
	}

	/********************************* Inner classes *********************************/

	public interface PdfCreation {

		/**
		 * Receives either a fixed text, a localized string or a raw exception message, depending
		 * on where openPdf failed.
		 */
		void PdfCreationError(String message);
	}

}
