/*
 * Orders Person entries by getRelation. The marker "@" goes before every other value, "#" goes
 * after them, and the rest follow String.compareTo order.
 */
package com.lorvivan.homesignuser.widget.ortlistview;

import com.lorvivan.homesignuser.contract.entity.PersonListRsp;

import java.util.Comparator;

public class DepartmentComparator implements Comparator {
    @Override
    public int compare(Object object, Object object1) {
        return compareDepartments((PersonListRsp.Person) object, (PersonListRsp.Person) object1);
    }

    public int compareDepartments(PersonListRsp.Person pc1, PersonListRsp.Person pc2) {
        if(pc1.getRelation().equals(pc2.getRelation())){
            return 0;
        }else if(pc1.getRelation().equals("@")||pc2.getRelation().equals("#")){
            return -1;
        }else if(pc1.getRelation().equals("#")||pc2.getRelation().equals("@")){
            return 1;
        }else{
            return pc1.getRelation().compareTo(pc2.getRelation());
        }
    }
}
