/*
 * Handles the search button. A non-empty query opens the search screen with the text passed as the
 * searchword extra; an empty one plays the edit_tips animation on the search input instead.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.cyvino.taobao.demo.m1.NavCategoryActivity;
import com.cyvino.taobao.demo.m1.NavSearchActivity;
import com.cyvino.taobao.demo.m1.R;

public class SearchClickListener implements View.OnClickListener {
	final NavCategoryActivity activity;
	
	public SearchClickListener(NavCategoryActivity activity){
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		String searchWord=NavCategoryActivity.getSearchInput(activity).getText().toString();
		// Only the empty string is rejected, so a query made only of spaces is still searched.
		if(searchWord!=null&&!searchWord.equals("")){
			Intent in = new Intent(activity.context,NavSearchActivity.class);
			in.putExtra("searchword", searchWord);
			activity.launchActivity(in);
		}else{
			Animation anim=AnimationUtils.loadAnimation(activity.context, R.anim.edit_tips);
			activity.findViewById(R.id.searchInput).startAnimation(anim);
		}
	}

}
