package com.mivorio.dev83089.app201997;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

final class AboutDialogs {
	static AlertDialog createAboutDialog(final Context context) {
		final String title = context.getString(R.string.about_dialog_title, context.getString(R.string.app_name));
		
		// The same themed context inflates the view and builds the dialog, so both pick up the
		// AboutDialog style; the view gets no parent because the dialog hosts it.
		final Context dialogContext = new ContextThemeWrapper(context,R.style.AboutDialog); 
		final View aboutView = View.inflate(dialogContext, R.layout.about_dialog, null);
		
		TextView appVersion = aboutView.findViewById(R.id.app_version);
		if(appVersion != null)
			appVersion.setText(Html.fromHtml(context.getString(R.string.about_dialog_app_version, getAppVersion(context))));

		TextView developer = aboutView.findViewById(R.id.app_developer);
		if(developer != null) {
			// Without LinkMovementMethod the anchor in the rendered HTML would be displayed but
			// would not respond to taps.
			developer.setMovementMethod(LinkMovementMethod.getInstance());
			developer.setText(Html.fromHtml(context.getString(R.string.about_dialog_developed_by, "<b><a href=\"http://www.mivorio.com/profiles/sampledev\">Sample Studio</a></b>")));
			developer.setVisibility(View.VISIBLE);
		}
		
		TextView buildVersion = aboutView.findViewById(R.id.build_version);
		if(buildVersion != null)
			buildVersion.setText(context.getString(R.string.about_dialog_build_version, "4.0.6/296"));
		TextView copyright = aboutView.findViewById(R.id.copyright);
		if(copyright != null)
			copyright.setText(context.getString(R.string.about_dialog_copyright, "2014"));

		final MivorioLinkClickListener clickListener = new MivorioLinkClickListener(context);
        final View separator = aboutView.findViewById(R.id.about_separator);
		if(separator != null)
	        separator.setVisibility(View.GONE);
        final TextView mivorio = aboutView.findViewById(R.id.about_mivorio);
        if(mivorio != null) {
                mivorio.setMovementMethod(LinkMovementMethod.getInstance());
            mivorio.setText(Html.fromHtml(context.getString(R.string.about_dialog_mivorio_blurb, "<b><a href=\"http://www.mivorio.com/profiles/sampledev\">Mivorio</a></b>")));
        }
        final View mivorioLogo = aboutView.findViewById(R.id.mivorio_logo);
        if(mivorioLogo != null) {
			mivorioLogo.setOnClickListener(clickListener);
		}
        final View mivorioBanner = aboutView.findViewById(R.id.mivorio_banner);
        if(mivorioBanner != null) {
			mivorioBanner.setOnClickListener(clickListener);
		}
		final View analyticsNotice = aboutView.findViewById(R.id.analytics_notice);
		if(analyticsNotice != null) {
	        analyticsNotice.setVisibility(View.GONE);
		}

		// A null listener on the OK button still dismisses the dialog, since that is the default
		// button behaviour.
		return new AlertDialog.Builder(dialogContext)
			.setTitle(title)
			.setView(aboutView)
			.setPositiveButton(android.R.string.ok, null)
			.setIcon(R.drawable.ic_launcher_icon)
			.create();
	}

	/**
	 * Reads versionName from this app's own PackageInfo. If the package lookup throws
	 * NameNotFoundException, the exception is swallowed and the initial empty value is returned.
	 */
	private static String getAppVersion(final Context context) {
		final PackageManager pm = context.getPackageManager();
		String packageVersion = "";
		try {
			final PackageInfo pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			packageVersion = pi.versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}

		return packageVersion;
	}
}
