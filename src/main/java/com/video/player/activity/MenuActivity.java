/*
 * Per-video action menu opened with a Track in "EXTRA_TRACK", plus flags saying whether the video
 * is a favorite, whether the menu came from the player, and whether it came from the last-viewed
 * list. populateViews reads those extras, loads the thumbnail, and shows either the add entry or
 * the move and remove favorite entries. onClick routes each entry to playing, favorites, the
 * folder screen, sharing, renaming, deleting or a file details dialog. Several entries finish the
 * menu at once; remove, rename and move finish only after their dialog or screen succeeds, and
 * file info leaves the menu open.
 */
package com.video.player.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.music.videoplayer.MusicStartApplication;
import com.music.videoplayer.R;
import com.video.player.helper.AppUtils;
import com.video.player.model.Track;

import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MenuActivity extends Activity implements View.OnClickListener {
	private Track track;
	private Boolean isFavorite;

	/**
	 * Application-wide cover cache taken from MusicStartApplication; here it is only used to load
	 * the thumbnail for the track path.
	 */
	private com.video.player.helper.CoverCache imageLoader;
	private TextView addToFavoriteView, removeFromFavoriteView, openVideoView, deleteView, moveFavoriteView, infoView, shareLinkView, editFavoriteView, categoryView;
	/**
	 * All three flags are filled from primitive getBooleanExtra results that default to false, so
	 * they are never null after populateViews has run.
	 */
	private Boolean fromPlayer, fromLastView;
	/**
	 * Read once from resources; confirmRemoveFavorite appends the track label and " ?" to it to
	 * build the dialog message.
	 */
	private String deleteFavoriteBody;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_menu);

		populateViews();

	}

	private void populateViews() {
		imageLoader = MusicStartApplication.getInstance().getCoverCache();
		Intent i = getIntent();
		deleteFavoriteBody = getString(R.string.dialog_delete_from_favorite_body);

		// The track is dereferenced a few lines below (getPath) without a null check, so every
		// caller must pass "EXTRA_TRACK".
		track = i.getParcelableExtra("EXTRA_TRACK");
		isFavorite = i.getBooleanExtra("EXTRA_IS_FAVORITE", false);
		fromPlayer = i.getBooleanExtra("EXTRA_IS_FROM_PLAYER", false);
		fromLastView = i.getBooleanExtra("EXTRA_FROM_LAST_VIEW", false);
		playlistName = i.getStringExtra("EXTRA_PLAYLIST_NAME");
		addToFavoriteView = (TextView) findViewById(R.id.menuAddToFavorite);
		removeFromFavoriteView = (TextView) findViewById(R.id.menuRemoveToFavorite);
		editFavoriteView = (TextView) findViewById(R.id.menuEditFavorite);
		openVideoView = (TextView) findViewById(R.id.menuOpenVideo);
		shareLinkView = (TextView) findViewById(R.id.menuShareLink);
		categoryView = (TextView) findViewById(R.id.menuCategory);
		deleteView = (TextView) findViewById(R.id.menuDelete);
		infoView = (TextView) findViewById(R.id.menuInfo);
		moveFavoriteView = (TextView) findViewById(R.id.moveFavorite);
		ImageView thumb = (ImageView) findViewById(R.id.thumbnail);
		String path = track.getPath();
		// The thumbnail is keyed by the file path, not the URI.
		imageLoader.loadCover(path, thumb);

		shareLinkView.setText(R.string.share);
		((TextView) findViewById(R.id.title)).setText(track.getLabel());

		TextView cancelButton = (TextView) findViewById(R.id.close);



		// The extra flag alone is enough; otherwise the application's own favorites list is
		// checked. A favorite shows move, remove and edit. Any other track shows add and edit.
		// Only the favorite branch wires a click listener on move.
		if (isFavorite || MusicStartApplication.getInstance().isFavorite(track)) {
			moveFavoriteView.setVisibility(View.VISIBLE);
			addToFavoriteView.setVisibility(View.GONE);
			removeFromFavoriteView.setVisibility(View.VISIBLE);
			editFavoriteView.setVisibility(View.VISIBLE);
			moveFavoriteView.setOnClickListener(this);
		} else {
			moveFavoriteView.setVisibility(View.GONE);
			addToFavoriteView.setVisibility(View.VISIBLE);
			removeFromFavoriteView.setVisibility(View.GONE);
			editFavoriteView.setVisibility(View.VISIBLE);
		}
		categoryView.setOnClickListener(this);
		deleteView.setOnClickListener(this);
		infoView.setOnClickListener(this);
		addToFavoriteView.setOnClickListener(this);
		removeFromFavoriteView.setOnClickListener(this);
		editFavoriteView.setOnClickListener(this);
		shareLinkView.setOnClickListener(this);
		openVideoView.setOnClickListener(this);
		cancelButton.setOnClickListener(this);

		// The folder name labels the category entry. In onClick it also becomes the URI and title
		// of the Track opened in CategoryActivity. An empty or null name hides the entry.
		String category = track.getFolderName();

		if (TextUtils.isEmpty(category)) {
			categoryView.setVisibility(View.GONE);
		} else {
			categoryView.setVisibility(View.VISIBLE);
			categoryView.setText(category);
		}
		if (fromPlayer) {
			openVideoView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
			case R.id.close:
				finish();
				break;
			case R.id.menuOpenVideo:
				// fromLastView is passed on to AppUtils.playTrack unchanged.
				AppUtils.playTrack(this, track, fromLastView);
				finish();
				break;
			case R.id.menuAddToFavorite:
				// The picker starts with NEW_TASK and CLEAR_TOP, and this menu finishes at once,
				// so the outcome of adding never comes back here.
				startActivity(new Intent(this, MoveToPlaylistActivity.class).putExtra("EXTRA_TRACK", track).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
				finish();
				break;
			case R.id.menuRemoveToFavorite:
				confirmRemoveFavorite(track);
				break;
			case R.id.moveFavorite:
				// Request code 20 is matched in onActivityResult. The main favorites list is
				// refreshed and the menu closed only on RESULT_OK.
				startActivityForResult(new Intent(this, MoveToOtherPlaylistActivity.class).putExtra("EXTRA_TRACK", track), 20);
				break;
			case R.id.menuCategory:
				// A temporary Track with type "media" whose URI and title are both the folder
				// name. For a folder "Camera", both are "Camera", and CategoryActivity reads its
				// label and URI.
				Track categoryTrack = new Track();
				categoryTrack.setUri(track.getFolderName());
				categoryTrack.setTitle(track.getFolderName());
				categoryTrack.setType("media");
				startActivity(new Intent(this, CategoryActivity.class).putExtra("EXTRA_TRACK", categoryTrack));
				finish();
				break;
			case R.id.menuInfo:
				showFileInfo(track.getLabel(), track.getPath());
				break;
			case R.id.menuShareLink:
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("video/*");
				intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file:///" + track.getPath()));
				// The chooser opens only if some app can take the intent; otherwise a toast shows.
				// The menu closes in both cases.
				if (AppUtils.isIntentResolvable(this, intent)) {
					startActivity(Intent.createChooser(intent, getResources().getString(R.string.share)));
				} else {
					Toast.makeText(this, R.string.cannot_share, Toast.LENGTH_SHORT).show();
				}
				finish();
				break;
			case R.id.menuEditFavorite:
				showEditDialog(track);
				break;
			case R.id.menuDelete:
				confirmDelete(track.getLabel(), track.getPath(), track.getUri());
				break;
		}
	}

	String playlistName;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any other request code or result, such as a cancel, leaves the menu open.
		if (requestCode == 20 && resultCode == RESULT_OK) {
			sendBroadcast(new Intent("ACTION_UPDATE_MAIN_FAVORITE"));
			finish();
		}
	}

	/**
	 * The parameter shadows the field; onClick passes the field, so both hold the same track.
	 */
	private void confirmRemoveFavorite(final Track track) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getString(R.string.dialog_delete_from_favorite_title));
		builder.setMessage(deleteFavoriteBody + track.getLabel() + " ?");
		builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Removal gets this activity along with the track, and only then does the menu
				// close.
				MusicStartApplication.getInstance().removeFavorite(track, MenuActivity.this);
				finish();
			}
		});
		builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create().show();
	}

	/**
	 * Lets the user rename a video through a dialog with one text field prefilled with the current
	 * title.
	 */
	private void showEditDialog(final Track music) {
		LayoutInflater li = LayoutInflater.from(this);
		View promptsView = li.inflate(R.layout.dialog_edit_video, null);
		final EditText etTitle = (EditText) promptsView.findViewById(R.id.titleEdit);
		// The cursor goes to the end of the prefilled title. Any failure, such as a null title, is
		// swallowed and the field is simply left blank.
		try {
			String title = music.getTitle();
			etTitle.setText(title);
			etTitle.setSelection(title.length());
		} catch (Exception e) {
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.rename);
		builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				String newTitle = etTitle.getText().toString();
				// An empty title, or one containing a slash or backslash, only sets an error on
				// the field; the early return skips both the update and finish().
				if (TextUtils.isEmpty(newTitle)) {
					etTitle.setError(getString(R.string.empty_title));
					return;
				} else if (newTitle.contains("/")) {
					etTitle.setError(getString(R.string.title_contains_invalid_character));
					return;
				} else if (newTitle.contains("\\")) {
					etTitle.setError(getString(R.string.title_contains_invalid_character));
					return;
				}
				// Only the MediaStore title changes; the file on disk keeps its name. Only the row
				// whose DATA is exactly this path matches.
				ContentValues values = new ContentValues(1);
				values.put(MediaStore.MediaColumns.TITLE, newTitle);
				getContentResolver().update(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values, MediaStore.MediaColumns.DATA + " = ?",
						new String[] { music.getPath() });
				dialog.dismiss();
				finish();
			}
		});
		builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		});
		builder.setView(promptsView);
		builder.show();
	}

	/**
	 * uri carries the track URI. DeleteFileListener receives it together with the path, and the
	 * message shows both the title and the path.
	 */
	protected void confirmDelete(final String title, final String path, final String uri) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// The title string plus a trailing space serves as the dialog title and as the message
		// prefix. The message continues with the label, " ?" and the path on its own line.
		String mTitle = getString(R.string.dialog_delete_from_media_title) + " ";
		builder.setTitle(mTitle);
		builder.setMessage(mTitle + title + " ?" + "\n" + path);
		// DeleteFileListener receives this activity twice, along with the URI and the path; the
		// actual deletion happens there when OK is pressed.
		builder.setPositiveButton(R.string.ok, new DeleteFileListener(MenuActivity.this, MenuActivity.this, uri, path));
		builder.setNegativeButton(R.string.cancel, new DismissDialogListener(MenuActivity.this));
		builder.create().show();
	}

	/**
	 * Builds an HTML block of lines separated by <br> and shows it in a dialog; an empty or null
	 * path shows nothing. Width, height and duration come from MediaMetadataRetriever. Size,
	 * permissions, modified time and full path come from File.
	 */
	protected void showFileInfo(String title, String path) {
		if (!TextUtils.isEmpty(path)) {
			StringBuilder sb = new StringBuilder();
			File fObj = new File(path);
			String fullName = fObj.getAbsolutePath();
			String tempString;
			MediaMetadataRetriever mRetriever = null;
			try {
				mRetriever = new MediaMetadataRetriever();
				// The retriever reads through the stream's file descriptor. The inner finally
				// closes the stream right after setDataSource, whether or not that call succeeded.
				FileInputStream inputStream = new FileInputStream(fObj);
				try {
					mRetriever.setDataSource(inputStream.getFD());
				} finally {
					inputStream.close();
				}
				tempString = mRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
				// The width and height lines appear only when the metadata contains those values.
				if (!TextUtils.isEmpty(tempString))
					sb.append(AppUtils.getResString(this, R.string.video_width)).append(": ").append(tempString).append("<br>");
				tempString = mRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
				if (!TextUtils.isEmpty(tempString))
					sb.append(AppUtils.getResString(this, R.string.video_height)).append(": ").append(tempString).append("<br>");
				try {
					// duration in milliseconds
					int time = Integer.valueOf(mRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
					// Dividing by 1000 gives whole seconds for formatDuration; 125400 ms becomes
					// 125. A missing duration makes Integer.valueOf throw, which drops only this
					// line.
					sb.append(AppUtils.getResString(this, R.string.duration)).append(": ").append(AppUtils.formatDuration(time / 1000)).append("<br>");
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				try {
					// Size here is the file length, as in the fallback below.
					String size = AppUtils.formatSize(fObj.length());
					sb.append(AppUtils.getResString(this, R.string.size)).append(": ").append(size).append("<br>");
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				// Each flag shows the yes or no string for this process's access to the file.
				tempString = fObj.canRead() ? getString(R.string.yes) : getString(R.string.no);
				sb.append(AppUtils.getResString(this, R.string.can_read)).append(": ").append(tempString).append("<br>");
				tempString = fObj.canWrite() ? getString(R.string.yes) : getString(R.string.no);
				sb.append(AppUtils.getResString(this, R.string.can_write)).append(": ").append(tempString).append("<br>");
				tempString = fObj.canExecute() ? getString(R.string.yes) : getString(R.string.no);
				sb.append(AppUtils.getResString(this, R.string.can_execute)).append(": ").append(tempString).append("<br>");
				Date lastModDate = new Date(fObj.lastModified());
				// Date and time of last modification
				final SimpleDateFormat formatter = new SimpleDateFormat("d MMM yyyy (HH:mm)", Locale.getDefault());
				// The pattern gives day, short month name, four-digit year and 24-hour time in
				// brackets, in the default locale.
				sb.append(AppUtils.getResString(this, R.string.modified)).append(": ").append(formatter.format(lastModDate)).append("<br>");
				if (!TextUtils.isEmpty(fullName))
					sb.append(AppUtils.getResString(this, R.string.fullPath)).append(": ").append(fullName).append("<br>");

				AlertDialog.Builder detailsDlg = new AlertDialog.Builder(this);
				// Concatenating with "" turns a null title into the text "null" instead of
				// throwing.
				detailsDlg.setTitle("" + title);
				// Html.fromHtml turns each <br> into a line break in the dialog text.
				detailsDlg.setMessage(Html.fromHtml(sb.toString()));
				detailsDlg.setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
				AlertDialog dlg = detailsDlg.create();
				dlg.show();

			} catch (Exception ex) {
				// When opening or reading the file fails, the dialog is rebuilt without metadata.
				ex.printStackTrace();
				// Lines appended before the failure stay in the builder, and these file facts are
				// added after them.
				try {
					String size = AppUtils.formatSize(fObj.length());
					sb.append(AppUtils.getResString(this, R.string.size)).append(": ").append(size).append("<br>");
				} catch (Exception e) {
					e.printStackTrace();
				}
				tempString = fObj.canRead() ? getString(R.string.yes) : getString(R.string.no);
				sb.append(AppUtils.getResString(this, R.string.can_read)).append(": ").append(tempString).append("<br>");
				tempString = fObj.canWrite() ? getString(R.string.yes) : getString(R.string.no);
				sb.append(AppUtils.getResString(this, R.string.can_write)).append(": ").append(tempString).append("<br>");
				tempString = fObj.canExecute() ? getString(R.string.yes) : getString(R.string.no);
				sb.append(AppUtils.getResString(this, R.string.can_execute)).append(": ").append(tempString).append("<br>");
				// File.lastModified() returns 0 for a file that does not exist, and the line then
				// shows the epoch start.
				Date lastModDate = new Date(fObj.lastModified());
				final SimpleDateFormat formatter = new SimpleDateFormat("d MMM yyyy (HH:mm)", Locale.getDefault());
				sb.append(AppUtils.getResString(this, R.string.modified)).append(": ").append(formatter.format(lastModDate)).append("<br>");
				if (!TextUtils.isEmpty(fullName))
					sb.append(AppUtils.getResString(this, R.string.fullPath)).append(": ").append(fullName).append("<br>");
				AlertDialog.Builder detailsDlg = new AlertDialog.Builder(this);
				detailsDlg.setTitle("" + title);
				detailsDlg.setMessage(Html.fromHtml(sb.toString()));
				detailsDlg.setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
				AlertDialog dlg = detailsDlg.create();
				dlg.show();
			} finally {
				// The retriever is released on both the success and the fallback path; it is null
				// only if its constructor threw.
				if (mRetriever != null) {
					try {
						mRetriever.release();
						Log.i("mRetriever", "mRetriever release()");
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					Log.i("mRetriever", "mRetriever is null");
				}
			}
		}
	}

}
