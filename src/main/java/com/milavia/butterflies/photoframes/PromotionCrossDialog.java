/*
 * Fetches the text and show flag for a promotion dialog from remote text files and then shows that
 * dialog, in two matching sets: one for app start and one for exit. leeurldialog and
 * leeurldialogstart each read the first line of three URLs, storing the message for Spanish
 * locales and the message for other locales in static fields, and return whether the flag line is
 * "si". muestradialog and muestradialogstart later read those same static fields, so the matching
 * read call must run first or the message is null. Pressing the affirmative button fetches a
 * target link in the background and opens it, and with chapar set either button ends the process.
 */
package com.milavia.butterflies.photoframes;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ListFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Locale;

public class PromotionCrossDialog extends ListFragment {
	/**
	 * Message lines cached between the read and show calls: the plain names serve the exit pair
	 * and the start-suffixed names serve the start pair, while line and linestart hold the last
	 * fetched target link.
	 */
	static String line,line2,line3;
	static String linestart,line2start,line3start;
	static String mostrar,mostrarstart;


/**
 * The network reads run on the calling thread, so the thread policy is relaxed first to allow
 * them. Each of the three reads fails on its own: the exception is printed and that field keeps
 * its previous value. The flag line is written into the parameter, which hides the static field of
 * the same name, so the static field is not updated. If that read fails, the comparison sees the
 * original argument instead.
 */
public static boolean leeurldialogstart(String idiomaesstart,String idiomaenstart, String mostrarstart) {
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);


		try{
			URL url = new URL(idiomaesstart);
			BufferedReader r = new BufferedReader(new InputStreamReader(url.openStream()));
			line3start=r.readLine();
		}catch(Exception ex){
			ex.printStackTrace();
		}try{
			URL url2 = new URL(idiomaenstart);
			BufferedReader l1 = new BufferedReader(new InputStreamReader(url2.openStream()));
			line2start=l1.readLine();
		}catch(Exception ex){
			ex.printStackTrace();
		}try{
			URL url3 = new URL(mostrarstart);
			BufferedReader l2 = new BufferedReader(new InputStreamReader(url3.openStream()));
			mostrarstart=l2.readLine();
		}catch(Exception ex){
			ex.printStackTrace();
		}
	// the remote flag "si" means the dialog should be shown
	if("si".equals(mostrarstart)){
		return true;
	}
		return false;
	}
	/**
	 * Same sequence as leeurldialogstart, filling line3 and line2 for the exit dialog. An empty
	 * response makes readLine return null, which is stored as the message and fails the flag
	 * check.
	 */
	public static boolean leeurldialog(String idiomaes,String idiomaen, String mostrar) {
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);


			try{
				URL url = new URL(idiomaes);
				BufferedReader r = new BufferedReader(new InputStreamReader(url.openStream()));
				line3=r.readLine();


			}catch(Exception ex){
				ex.printStackTrace();
			}try{
			URL url2 = new URL(idiomaen);
			BufferedReader l1 = new BufferedReader(new InputStreamReader(url2.openStream()));
				line2=l1.readLine();


		}catch(Exception ex){
			ex.printStackTrace();
		}try{
			URL url3 = new URL(mostrar);
			BufferedReader l2 = new BufferedReader(new InputStreamReader(url3.openStream()));
			mostrar=l2.readLine();


		}catch(Exception ex){
			ex.printStackTrace();
		}
		// the remote flag "si" means the dialog should be shown
		if("si".equals(mostrar)){
			return true;
		}
		return false;
	}


	/**
	 * The dialog cannot be cancelled, so the user must press a button. Picasso loads imagendialog
	 * into the image view asynchronously. A default locale language of "es" picks line3 with Si/No
	 * labels, and any other language picks line2 with Yes/No labels.
	 */
	public static void muestradialog(final Context ca, String imagendialog, final String urlpromocierre, final Boolean chapar) {



		AlertDialog.Builder dialogexit = new AlertDialog.Builder(ca);
		LayoutInflater inflater = LayoutInflater.from(ca);
		View view = inflater.inflate(R.layout.alertdialog, null);
		ImageView iv = view.findViewById(R.id.imageView);
		Picasso.with(ca).load(imagendialog).into(iv);
		String currentLanguage = Locale.getDefault().getLanguage();
		TextView myMsg = view.findViewById(R.id.textView);
		String Si ;String No ;
		if (currentLanguage.equals("es")) {
			myMsg.setText(line3);
			Si = "Si" ;No = "No" ;
		}
		else {myMsg.setText(line2);
			Si = "Yes" ;No = "No" ;
		}
		dialogexit.setView(view);
		dialogexit.setCancelable(false);
		// The positive slot carries the No label and the negative slot carries the affirmative
		// one, so each listener follows its label, not its slot name.
		dialogexit.setPositiveButton(No, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dlg, int sumthin) {
				if(chapar){
					android.os.Process.killProcess(android.os.Process.myPid());
					((Activity) ca).finish();
				}
			}});
		dialogexit.setNegativeButton(Si, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dlg, int sumthin) {
				// The link fetch runs on a new thread so it does not block the UI thread. Any
				// exception during the fetch or the launch is printed, and nothing opens.
				Thread uno = new Thread(new Runnable() {
					public void run() {
						try {

							URL url = new URL(urlpromocierre);
							BufferedReader r = new BufferedReader(new InputStreamReader(url.openStream()));
							line=r.readLine();

							// The first line read from urlpromocierre is the address opened with
							// ACTION_VIEW; when chapar is true, the process is killed after the
							// launch.
							ca.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(line)));
							if(chapar){
								android.os.Process.killProcess(android.os.Process.myPid());
								((Activity) ca).finish();
							}
						} catch (Exception ex) {
							ex.printStackTrace();
						}
					}});

				uno.start();

			}});
		dialogexit.show();
	}
	/**
	 * Start-dialog twin of muestradialog: it uses line3start and line2start for the message and
	 * linestart for the fetched link.
	 */
	public static void muestradialogstart(final Context ca, String imagendialogstart, final String urlpromostart,final Boolean chapar) {



		AlertDialog.Builder dialogstart = new AlertDialog.Builder(ca);
		LayoutInflater inflater = LayoutInflater.from(ca);
		View view = inflater.inflate(R.layout.alertdialog, null);
		ImageView iv = view.findViewById(R.id.imageView);
		Picasso.with(ca).load(imagendialogstart).into(iv);
		String currentLanguage = Locale.getDefault().getLanguage();
		TextView myMsg = view.findViewById(R.id.textView);
		String Si ;String No ;
		if (currentLanguage.equals("es")) {
			myMsg.setText(line3start);
			Si = "Si" ;No = "No" ;
		}
		else {myMsg.setText(line2start);
			Si = "Yes" ;No = "No" ;
		}
		dialogstart.setView(view);
		dialogstart.setCancelable(false);
		dialogstart.setPositiveButton(No, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dlg, int sumthin) {
				if(chapar){
					android.os.Process.killProcess(android.os.Process.myPid());
					((Activity) ca).finish();
				}
			}});
		dialogstart.setNegativeButton(Si, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dlg, int sumthin) {
				Thread uno = new Thread(new Runnable() {
					public void run() {
						try {

							URL url = new URL(urlpromostart);
							BufferedReader r = new BufferedReader(new InputStreamReader(url.openStream()));
							linestart=r.readLine();

							ca.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(linestart)));
							if(chapar){
								android.os.Process.killProcess(android.os.Process.myPid());
								((Activity) ca).finish();
							}
						} catch (Exception ex) {
							ex.printStackTrace();
						}
					}});

				uno.start();

			}});
		dialogstart.show();
	}
}
