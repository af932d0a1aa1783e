/*
 * Holds one shared list of selectable health-measurement options, created lazily with nine
 * defaults, and switches each option on or off from vital-sign records. updateStatus changes the
 * OptionItem objects inside that list in place, so any caller already holding the list from
 * getItems sees the new flags.
 */
package com.dralelin.doctor.account2;

import com.dralelin.doctor.model.OptionItem;
import com.dralelin.doctor.model.VitalSignRecord;

import java.util.ArrayList;
import java.util.List;

public class HealthItemManager {

	private static HealthItemManager instance;
	private List items;

	public static HealthItemManager getInstance(){
		if(instance == null) {
			synchronized(HealthItemManager.class) {
				if(instance == null) {
					instance = new HealthItemManager();
					// The defaults are installed inside the lock, so the first caller already gets
					// a filled list; setItems can later replace it.
					instance.setItems(createDefaultItems());
				}
			}
		}

		return instance;
	}

	private static List createDefaultItems() {
		List defaultItems=new ArrayList();
		defaultItems.add(createItem(1,"心电",true));
		defaultItems.add(createItem(2,"脉率",true));
		defaultItems.add(createItem(3,"血氧",true));
		defaultItems.add(createItem(4,"呼吸率",true));
		defaultItems.add(createItem(5,"体温",true));
		defaultItems.add(createItem(6,"血压",true));
		defaultItems.add(createItem(7,"尿检",true));
		defaultItems.add(createItem(9,"计步器",true));
		defaultItems.add(createItem(8,"血糖",true));
		return defaultItems;
	}

	public List getItems() {
		return items;
	}

	public void setItems(List items) {
		this.items = items;
	}

	// An item is enabled only when its first matching record has a valid type of 0.
	public void updateStatus(List records){
		// Items with no matching record keep their current flag. For example, records with sign
		// type 3 and valid type 1, then sign type 3 and valid type 0, disable item 3.
		for(OptionItem item:(List<OptionItem>)items){
			for(VitalSignRecord record:(List<VitalSignRecord>)records){
				if(item.getCode()==record.getSignType()){
					if(record.getValidType()!=0){
						item.setEnabled(false);
					}else {
						item.setEnabled(true);
					}
					break;
				}
			}
		}
	}

	public static OptionItem createItem(int code,String label,boolean enable){
		OptionItem item=new OptionItem();
		item.setCode(code);
		item.setLabel(label);
		item.setEnabled(enable);
		return item;
	}
}
