package com.pelmera.command.ui.map;

import com.pelmera.command.base.BaseView;

/**
 * Adds nothing to BaseView. FeatureQueryTask uses only showMessage and hideLoading.
 */
public interface QueryCallback extends BaseView{
}
