/*
 * ViewModel that holds the CamsRepository it is built with in the reassignable repo property.
 */
package app.ui.splash

import app.cams.repo.CamsRepository
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class RepoViewModel(dataRepo: CamsRepository) : ViewModel() {
    var repo: CamsRepository =  dataRepo

    init {
        MutableLiveData<Int>()
    }
}
