/*
 * Handles the search button on the search screen. It first copies the box text into the activity's
 * search word. A non-empty word starts a fresh search by clearing the adapter and setting the page
 * back to 1 before reloadData; an empty word shakes the button.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.cyvino.taobao.demo.m1.NavSearchActivity;
import com.cyvino.taobao.demo.m1.R;

public class NavSearchClickListener implements OnClickListener {
	final NavSearchActivity activity;

	public NavSearchClickListener(NavSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// The word is stored before the check, so even an empty entry replaces the previous search
		// word.
		NavSearchActivity.setSearchWord(activity, NavSearchActivity.getSearchInput(activity).getText().toString());
		//如果用户输入不为空就搜索
		if(NavSearchActivity.getSearchWord(activity)!=null&&!NavSearchActivity.getSearchWord(activity).equals("")){
			// This reset is needed because NavSearchHandler appends to an existing adapter.
			// Without it, the new search's first page would be added below the old results.
			NavSearchActivity.setSearchAdapter(activity, null);
			NavSearchActivity.setPage(activity, 1L);
			NavSearchActivity.reloadData(activity);
		}else{
			Animation shake = AnimationUtils.loadAnimation(activity.context,R.anim.shake);
			//设置一个shake动画效果
			activity.findViewById(R.id.itemsearch_button).startAnimation(shake);
		}
	}
}
