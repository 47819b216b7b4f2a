package resume

/**
 * A work entry as the editor sends it; id 0 is a new entry.
 */
class ResumeWorkForm {
    var id: Int = 0
    var companyName: String = ""
    var positionId: Int = 0
    var positionName: String = ""
    var positionRemark: String = ""
    var jobDescription: String = ""
    var startDate: String = ""
    var endDate: String = ""
}
