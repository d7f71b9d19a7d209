/*
 * Gson model for one nested JSON reply. parseKeywords follows
 * data.search_data.vecGroupData[0].group_data[*].action.actionArgs.search_keyword.strVal and
 * gathers one string per item. The nested classes only mirror that path, and their static getters
 * read private fields that Gson fills by reflection.
 */
package unnamed;

import com.rensanix.android.tv.App;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** @noinspection unused*/
public class SearchResponse {
    @SerializedName("data")
    private DataWrapper payload;

    public static class DataWrapper {
        @SerializedName("search_data")
        private GroupContainer searchData;

        public static GroupContainer getSearchData(DataWrapper wrapper) {
            return wrapper.searchData;
        }
    }

    public static class GroupContainer {
        @SerializedName("vecGroupData")
        private List<Group> groups;

        public static List<Group> getGroups(GroupContainer container) {
            return container.groups;
        }
    }

    public static class Group {
        @SerializedName("group_data")
        private List<SearchItem> groupData;

        public static List<SearchItem> getGroupData(Group group) {
            return group.groupData;
        }
    }

    public static class SearchItem {
        @SerializedName("action")
        private ActionWrapper action;

        public static ActionWrapper getAction(SearchItem item) {
            return item.action;
        }
    }

    public static class ActionWrapper {
        @SerializedName("actionArgs")
        private ActionArgs actionArgs;

        public static ActionArgs getActionArgs(ActionWrapper wrapper) {
            return wrapper.actionArgs;
        }
    }

    public static class ActionArgs {
        @SerializedName("search_keyword")
        private KeywordValue searchKeyword;

        public static KeywordValue getSearchKeyword(ActionArgs args) {
            return args.searchKeyword;
        }
    }

    public static class KeywordValue {
        @SerializedName("strVal")
        private String stringValue;

        public static String getStringValue(KeywordValue value) {
            return value.stringValue;
        }
    }

    public static List<String> parseKeywords(final String json) {
        try {
            final SearchResponse response = App.gson().fromJson(json, SearchResponse.class);
            // Only the first group is read and later groups are ignored. A missing level gives a
            // null and then NullPointerException, and an empty group list gives
            // IndexOutOfBoundsException; the catch turns both into an empty list.
            final List<SearchItem> items = SearchResponse.Group.getGroupData(GroupContainer.getGroups(DataWrapper.getSearchData(response.payload)).get(0));
            final List<String> keywords = new ArrayList<>();
            for (SearchItem item : items) {
                // An item missing any level above strVal throws and discards every keyword
                // gathered so far, while an item with only strVal absent adds null to the list.
                keywords.add(KeywordValue.getStringValue(ActionArgs.getSearchKeyword(ActionWrapper.getActionArgs(SearchItem.getAction(item)))));
            }
            return keywords;
        } catch (final Exception e) {
            // A failure returns an immutable empty list, while success returns a mutable
            // ArrayList.
            return Collections.emptyList();
        }
    }
}
