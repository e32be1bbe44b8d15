/*
 * Holds a camera's id, title and url, each mutable and nullable.
 */
package app.cams.repo.model

class CamInfo(var id: String?, var title: String?, var url: String?) {
}
