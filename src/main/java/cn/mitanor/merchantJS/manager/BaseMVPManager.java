/*
 * Groups a base presenter with the empty marker interface that its view type must implement. The
 * presenter keeps a typed view in ViewTAG; attr sets it, and lose clears it and sets isLoad to
 * false.
 */
package cn.mitanor.merchantJS.manager;

/**
 * MVP
 */

public interface BaseMVPManager {

      abstract class BasePresenterAbstractClass<T extends BaseViewInterface> {
          protected boolean isLoad = true;
          public T ViewTAG;
          public void attr(T attributeT) {
              this.ViewTAG = attributeT;
          }
          public void lose() {
              this.isLoad = false;
              this.ViewTAG = null;
          }

      }

      //V的接口
      interface BaseViewInterface {

      }
}
