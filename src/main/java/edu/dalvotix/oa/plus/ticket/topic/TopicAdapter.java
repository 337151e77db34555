/*
 * Binds topic list rows, each wrapping a TopicItemDto, into a multi-type RecyclerView list,
 * picking one of four layouts from the item's type. Every row gets its image, title and, when
 * present, a category label. Program rows then set their date, age, city and price views from the
 * department id and the data present. Article rows show a single date, package rows hide the date
 * and link rows add nothing. Visibility goes through setGone, where true shows a view and false
 * removes it from layout.
 */
package edu.dalvotix.oa.plus.ticket.topic;

import android.text.TextUtils;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.common.collect.Lists;

import edu.dalvotix.oa.plus.ticket.GlideApp;
import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

public class TopicAdapter extends BaseMultiItemQuickAdapter<TopicItemEntity, BaseViewHolder> {
  /**
   * Pattern #,### groups thousands and drops the fraction, so 1500 prints as 1,500 and 1234.5
   * rounds to 1,234 under DecimalFormat's default half-even rounding.
   */
  private NumberFormat formatter = new DecimalFormat("#,###");

    public TopicAdapter(List<TopicItemEntity> data) {
        super(data);
        // Each call maps a type constant to a layout; the library then picks the layout from
        // getItemType of each item.
        addItemType(TopicItemEntity.PROGRAM, R.layout.program_item);
        addItemType(TopicItemEntity.ARTICLE, R.layout.article_item);
        addItemType(TopicItemEntity.PACKAGE, R.layout.topic_package_item);
        addItemType(TopicItemEntity.LINK, R.layout.topic_link_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicItemEntity item) {
        // Runs for every type, so each registered layout must contain eventImage and eventTitle
        // views.
        GlideApp.with(mContext).load(item.getTopicItemDto().imageUrl).into((ImageView) helper.getView(R.id.eventImage));

        helper.setText(R.id.eventTitle, item.getTopicItemDto().name);
        switch (item.getItemType()) {
            case TopicItemEntity.PROGRAM:
                int departmentId = item.getTopicItemDto().departmentId;
                // Departments 0, 2 and 3 show the date range only when both ends exist; department
                // 1 hides date and age; any other id touches neither view.
                if (departmentId == 0 || departmentId == 2 || departmentId == 3) {
                    if (item.getTopicItemDto().startDateTime != null && item.getTopicItemDto().endDateTime != null) {
                        helper.setText(R.id.duration, OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(item.getTopicItemDto().startDateTime.getTime(), item.getTopicItemDto().endDateTime.getTime(), true, null));
                        helper.setGone(R.id.duration, true);
                    } else {
                        helper.setGone(R.id.duration, false);
                    }
                    // Department 3 hides the age view; departments 0 and 2 show it.
                    if (item.getTopicItemDto().departmentId != 3) {
                        if (item.getItemType() !=  TopicItemEntity.LINK) {
                            // Prefers filmRating; otherwise the recommended-age label plus
                            // getAgeRestriction, which then falls back to ageRestriction or an
                            // empty string, so ageRestriction 12 gives the label followed by 12.
                            helper.setText(R.id.ageRestriction, TextUtils.isEmpty(item.getTopicItemDto().filmRating) ? mContext.getResources().getString(R.string.program_recommend_age) + " " + item.getAgeRestriction() : item.getTopicItemDto().filmRating);
                            helper.setGone(R.id.ageRestriction, true);
                        } else {
                            helper.setGone(R.id.ageRestriction, false);
                        }
                    }else{
                        helper.setGone(R.id.ageRestriction, false);
                    }
                } else if (departmentId == 1) {
                    helper.setGone(R.id.duration, false);
                    helper.setGone(R.id.ageRestriction, false);
                }

                // Copies cities in first-seen order without duplicates, then joins them with '. ';
                // for A, B, A the text is 'A. B. ' and trimming the last two characters shows 'A.
                // B'.
                List<String> cities = Lists.newArrayList();
                String cityNames = "";
                if (item.getTopicItemDto() != null && item.getTopicItemDto().cities != null) {
                    for (String city : item.getTopicItemDto().cities) {
                        if (!cities.contains(city)) {
                            cities.add(city);
                        }
                    }
                    for (String city : cities) {
                        cityNames += city + ". ";
                    }
                }
                if(cityNames.length() == 0){
                    helper.setGone(R.id.location, false);
                }else {
                    helper.setGone(R.id.location, true);
                    helper.setText(R.id.location, cityNames.substring(0, cityNames.length()-2));
                }
                // Returning true consumes every touch on the location view, so its own touch
                // handling never runs.
                helper.getView(R.id.location).setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return true;
                    }
                });


                //Show a free label, a single price or the price range; hide it when prices are missing
                if (item.getTopicItemDto().minPrice != null && item.getTopicItemDto().maxPrice != null) {
                    // intValue truncates, so prices whose integer parts are both 0 count as free.
                    if (item.getTopicItemDto().minPrice.intValue() == 0 && item.getTopicItemDto().maxPrice.intValue() == 0) {
                        helper.setText(R.id.priceRange, mContext.getResources().getString(R.string.common_free));
                        helper.setGone(R.id.priceRange, true);
                    }else if(item.getTopicItemDto().minPrice.equals(item.getTopicItemDto().maxPrice)){
                        helper.setText(R.id.priceRange, "$" + formatter.format(item.getTopicItemDto().maxPrice));
                        helper.setGone(R.id.priceRange, true);
                    }else{
                        helper.setText(R.id.priceRange, "$" + formatter.format(item.getTopicItemDto().minPrice) + " - $" + formatter.format(item.getTopicItemDto().maxPrice));
                        helper.setGone(R.id.priceRange, true);
                    }
                } else {
                    helper.setGone(R.id.priceRange, false);
                }
                break;
            case TopicItemEntity.ARTICLE:
                if (item.getTopicItemDto().startDateTime != null) {
                    // Articles show only a date: the start time is passed as both ends. The view is
                    // hidden when it is missing.
                    helper.setText(R.id.duration, OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(item.getTopicItemDto().startDateTime.getTime(), item.getTopicItemDto().startDateTime.getTime(), false, null));
                    helper.setGone(R.id.duration, true);
                } else {
                    helper.setGone(R.id.duration, false);
                }
                break;
            case TopicItemEntity.PACKAGE:
                helper.setGone(R.id.duration, false);
                break;
            // Link rows set nothing beyond the shared image, title and category.
            case TopicItemEntity.LINK:
                break;
        }
        // When the category is empty the type view is not written, so it keeps whatever text it
        // already had.
        if (!TextUtils.isEmpty(item.getTopicItemDto().displayCategory)){
            helper.setText(R.id.type, item.getTopicItemDto().displayCategory);
        }
    }
}
