package resume

/**
 * A clinical trial entry as the editor sends it; id 0 is a new entry.
 */
class ResumeTrialForm {
    var id: Int = 0
    var identityId: Int = 0
    var identityName: String = ""
    var identityRemark: String = ""
    var stagesCode: String = ""
    var stagesName: String = ""
    var stagesRemark: String = ""
    var indication: String = ""
    var majorDuty: String = ""
    var startDate: String = ""
    var endDate: String = ""
}
