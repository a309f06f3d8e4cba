/*
 * Gives a grid span of 2 to positions Frg_Main.isHorizentalView reports true, and 1 to every other
 * position.
 */
package garvidor.companyapp.training.Base_Partion.Main.Activity;

import androidx.recyclerview.widget.GridLayoutManager;

class FrgMainSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public FrgMainSpanSizeLookup(){

    }

    @Override
    public int getSpanSize(int position) {
        if (Frg_Main.isHorizentalView(position)){
            return 2;
        }else {
            return 1;
        }

    }


}
