/*
 * Handles the main screen's search button. It reads the search box and, if the text is not empty,
 * opens the search screen with the word under the extra "searchword". On empty input it shakes the
 * search button instead.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.cyvino.taobao.demo.m1.NavMainCategoryActivity;
import com.cyvino.taobao.demo.m1.NavSearchActivity;
import com.cyvino.taobao.demo.m1.R;

public class MainSearchClickListener implements OnClickListener{
	final NavMainCategoryActivity activity;
	
	
	public MainSearchClickListener(NavMainCategoryActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View view) {
		// The text is read at click time. Input of only spaces is not equal to "", so it still
		// counts as a search word.
		String searchWord=NavMainCategoryActivity.getSearchInput(this.activity).getText().toString();
		//如果用户输入不为空就跳转至搜索页面
		if(searchWord!=null&&!searchWord.equals("")){
			Intent intent=new Intent(activity.context,NavSearchActivity.class);
			intent.putExtra("searchword", searchWord);
			activity.launchActivity(intent);
		}else{
			// The shake runs on the view with id itemsearch_button, not necessarily on the view
			// that was clicked.
			Animation shake = AnimationUtils.loadAnimation(activity.context,R.anim.shake);
			//设置一个shake动画效果
			activity.findViewById(R.id.itemsearch_button).startAnimation(shake);
		}
	}

}
