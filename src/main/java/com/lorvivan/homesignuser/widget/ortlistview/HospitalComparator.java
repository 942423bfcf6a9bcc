/*
 * Orders HospitalItem entries by getImageUrl. The value "@" goes first, "#" goes last, and the
 * rest follow String.compareTo order.
 */
package com.lorvivan.homesignuser.widget.ortlistview;

import com.lorvivan.homesignuser.contract.entity.HospitalRsp;

import java.util.Comparator;

public class HospitalComparator implements Comparator {
    @Override
    public int compare(Object object, Object object1) {
        return compareDepartments((HospitalRsp.HospitalItem) object, (HospitalRsp.HospitalItem) object1);
    }

    public int compareDepartments(HospitalRsp.HospitalItem pc1, HospitalRsp.HospitalItem pc2) {
        // Equal values tie before the marker checks. Example order: @, A, B, #. Both arguments are
        // cast, so non-HospitalItem input throws ClassCastException.
        if(pc1.getImageUrl().equals(pc2.getImageUrl())){
            return 0;
        }else if(pc1.getImageUrl().equals("@")||pc2.getImageUrl().equals("#")){
            return -1;
        }else if(pc1.getImageUrl().equals("#")||pc2.getImageUrl().equals("@")){
            return 1;
        }else{
            return pc1.getImageUrl().compareTo(pc2.getImageUrl());
        }
    }
}
