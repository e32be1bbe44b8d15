package app.ui.splash

import app.cams.repo.CamsRepository
import f.q.j0
import f.q.w

/**
 * Holds the repository handed in at construction so it outlives configuration changes.
 */
class RepoViewModel(dataRepo: CamsRepository) : j0() {
    var repo: CamsRepository =  dataRepo

    init {
        w<Int>()
    }
}
