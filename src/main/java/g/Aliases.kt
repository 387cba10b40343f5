package g

typealias b_2 = androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.DefaultTab.PhotosTab
typealias c_2 = androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageAndVideo
typealias d_2 = androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageOnly
