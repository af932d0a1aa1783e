/*
 * Turns a JSON array into a list of two-level nodes. Each element's "id" and "name" become a
 * parent NamedItem marked selected, and each object in its "child" array becomes a NamedItem built
 * by the two-argument constructor with false. A JSONException, such as invalid JSON or a
 * non-object element, ends parsing, and the nodes finished so far are returned, so the result is
 * never null.
 */
package com.dralelin.doctor.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TreeNode {
	private NamedItem item;
	private List<NamedItem> children;

	public static List<TreeNode> parseList(String json) {
		List<TreeNode> nodes = new ArrayList<TreeNode>();
		try {
			JSONArray array = new JSONArray(json);
			if (array != null && array.length() > 0) {
				for (int i = 0; i < array.length(); i++) {
					JSONObject obj = array.getJSONObject(i);
					TreeNode node = new TreeNode();
					NamedItem item = new NamedItem();
					item.setId(obj.optString("id"));
					item.setName(obj.optString("name"));
					item.setSelected(true);
					node.setItem(item);
					List<NamedItem> childList = new ArrayList<NamedItem>();
					// optJSONArray gives null when "child" is absent or not an array; the node
					// then still gets an empty, non-null children list.
					JSONArray childs = obj.optJSONArray("child");
					if (childs != null && childs.length() > 0) {
						for (int j = 0; j < childs.length(); j++) {
							JSONObject childObj = childs.getJSONObject(j);
							NamedItem childItem = new NamedItem(childObj, false);
							childList.add(childItem);
						}
					}
					node.setChildren(childList);
					nodes.add(node);
				}
			}
		} catch (JSONException e) {
			// 解析失败时返回已解析的部分
		}
		return nodes;
	}

	public NamedItem getItem() {
		return item;
	}

	public void setItem(NamedItem item) {
		this.item = item;
	}

	public List<NamedItem> getChildren() {
		return children;
	}

	public void setChildren(List<NamedItem> children) {
		this.children = children;
	}
}
