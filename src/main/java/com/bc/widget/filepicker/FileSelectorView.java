/*
 * Builds a file browser view from a SelectorConfig. initViews inflates the layout, wires the back,
 * confirm and hit-bar listeners, applies the theme and lists the initial path into items for the
 * adapter. Settings are copied into static fields that the adapter, filter and listeners read, so
 * a second selector replaces the first one's settings. ItemClickListener handles row clicks,
 * calling loadDirectory to refill items and refresh the list. Checkbox changes flow through the
 * adapter to SelectionChangedListener, which shows a hit bar with the count.
 */
package com.bc.widget.filepicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.velmelor.R;
import com.bc.util.ResourceColors;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 文件列表选择器
 * 可显示、浏览目录和文件、进行单选、多选
 */
public class FileSelectorView {

	// 文件显示选择确认事件
	SelectionConfirmListener confirmListener;
	// 文件选择事件
	FileSelectedListener fileSelectedListener;
	// 返回事件
	BackListener backListener;
	// 选择变化事件
	SelectionCountListener countListener;
	private DirectoryChangedListener directoryChangedListener;

	private LinearLayout rootView;
	private ListView listView;
	private TextView titleView, confirmView;
	private ImageView backIcon;
	private ImageButton hitBarIcon;
	/**
	 * Package-visible so SelectionChangedListener can write the count text.
	 */
	TextView hitBarText;
	LinearLayout hitBar;

	// 列表项适配器
	FileListAdapter adapter;
	// 列表项数据
	ArrayList items;

	/**
	 * 当前主题
	 */
	public static ThemeConfig theme;
	/**
	 * 要显示的文件类型：-1 全部，1 图像、2 文本、3 音频、4 视频、10 自定义
	 */
	public static int filterType;
	/**
	 * 是否显示文件而不是只显示文件夹
	 */
	public static boolean showFiles;
	/**
	 * 选择器的根路径
	 */
	public static String rootPath;
	/**
	 * 是否显示隐藏文件夹\文件
	 */
	public static boolean showHiddenFiles;
	/**
	 * 用户自定义要选择的文件类型，在filterType为10后才生效
	 */
	public static String[] customExtensions;
	/**
	 * 是否为多选模式
	 */
	public static boolean multiSelect;
	/**
	 * 在多选状态下选择的最大数
	 */
	public static int maxCount;
	/**
	 * 文件选择器配置信息
	 */
	public static SelectorConfig config;

	private Context context;

	public FileSelectorView(Context context, SelectorConfig config) {
		super();
		this.context = context;
		FileSelectorView.config = config;
		initViews();
	}

	/**
	 * 加载目录
	 *
	 * @param rootPath 目录名称
	 */
	void loadDirectory(String rootPath) {
		ArrayList list;

		// If listing throws, a toast reports the failure and the current list is left unchanged.
		try {
			list = FileTypeUtil.listDirectory(rootPath);
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(context, "打开失败", Toast.LENGTH_SHORT).show();
			return;
		}

		// Refills the same list object the adapter holds, so the adapter shows the new entries
		// without being replaced.
		items.clear();
		items.addAll(list);

		// The hit bar is hidden because the following notifyDataSetChanged resets the selected
		// count to zero.
		hideHitBar();
		adapter.notifyDataSetChanged();

		if (directoryChangedListener != null)
			directoryChangedListener.onDirectoryChanged();

		// Scrolls back to the top for the new directory.
		listView.setSelection(0);
	}

	private void initViews() {
		// 初始化资源文件
		rootView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.file_selector, null);

		listView = (ListView) rootView.findViewById(R.id.file_listView);
		titleView = (TextView) rootView.findViewById(R.id.titleText);
		backIcon = (ImageView) rootView.findViewById(R.id.backBt);
		confirmView = (TextView) rootView.findViewById(R.id.confirmButton);
		hitBar = (LinearLayout) rootView.findViewById(R.id.file_hit_bar);
		hitBarIcon = (ImageButton) hitBar.findViewById(R.id.file_hit_bar_icon);
		hitBarText = (TextView) hitBar.findViewById(R.id.file_hit_bar_text);

		hitBar.setVisibility(View.GONE);
		LinearLayout list_container = (LinearLayout) rootView.findViewById(R.id.list_container); //ListView 容器

		backIcon.setOnClickListener(new BackClickListener(this));
		confirmView.setOnClickListener(new ConfirmClickListener(this));
		hitBarIcon.setOnClickListener(new HitBarClickListener(this));

		// This must run before the adapter is built, because the adapter reads the static theme
		// and multiSelect; the hit bar it styles is already found above.
		applyTheme();

		// 初始化列表
		items = FileTypeUtil.listDirectory(config.initialPath);
		adapter = new FileListAdapter(context, items, multiSelect);
		adapter.setSelectionListener(new SelectionChangedListener(this));
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ItemClickListener(this));
	}

	/**
	 * 根据配置参数设置主题及各属性
	 */
	private void applyTheme() {
		// Types 1, 2 and 3 pick the white, black and grey themes; any other value leaves the
		// static theme as it was.
		switch (config.themeType) {
			case 1:
				theme = new WhiteThemeConfig();
				break;
			case 2:
				theme = new BlackThemeConfig();
				break;
			case 3:
				theme = new GreyThemeConfig();
			default:

		}
		// 资源配置参数传递
		filterType = config.filterType;
		// Custom extensions are copied only for filter type 10; otherwise the static field keeps
		// its previous value.
		if (filterType == 10)
			customExtensions = config.customExtensions;

		showFiles = config.showFiles;
		titleView.setText(config.title);
		rootPath = config.rootPath;
		showHiddenFiles = config.showHiddenFiles;
		if (showHiddenFiles) {}
		multiSelect = config.multiSelect;

		// getSelectedPaths returns an empty list outside multi-select mode, and the confirm button
		// is hidden then.
		if (multiSelect == false)
			hideConfirmButton();

		hitBarIcon.setImageResource(theme.closeIcon);
		hitBarText.setTextColor(ResourceColors.getColor(context, theme.textColor));
		hitBar.setBackgroundColor(ResourceColors.getColor(context, theme.hitBarBackgroundColor));
		maxCount = config.maxCount;
	}

	/**
	 * 使用该方法来获得已经选择的文件路径列表
	 */
	public ArrayList getSelectedPaths() {
		// Returns the paths of entries whose select value is 10086, in list order. In
		// single-select mode the list is always empty.
		ArrayList retVal = new ArrayList<String>();

		if (multiSelect) {
			for (Object otr : items) {
				HashMap hMap = (HashMap) otr;
				if (hMap.get("select").equals(10086))
					retVal.add(hMap.get("path").toString());
			}
		}

		return retVal;
	}

	public void setBackListener(BackListener backListener) {
		this.backListener = backListener;
	}

	public void setConfirmListener(SelectionConfirmListener confirmListener) {
		this.confirmListener = confirmListener;
	}

	public void setFileSelectedListener(FileSelectedListener fileSelectedListener) {
		this.fileSelectedListener = fileSelectedListener;
	}

	public LinearLayout getRootView() {
		return rootView;
	}

	/**
	 * Hide the confirm button
	 */
	public void hideConfirmButton() {
		rootView.findViewById(R.id.confirmButton).setVisibility(View.GONE);
	}

	public void hideHitBar() {
		hitBar.setVisibility(View.GONE);
	}

	public void showHitBar() {
		hitBar.setVisibility(View.VISIBLE);
	}
}
