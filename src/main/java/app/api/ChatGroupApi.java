/*
 * Declares Retrofit endpoints for group chat, message lists, nearby people, service accounts and a
 * few account notices. Retrofit turns each method into an HTTP request relative to the configured
 * base URL and parses the reply into a BaseEntity wrapper whose type argument is the payload. Each
 * returned Call does nothing until execute or enqueue runs it, and one Call can run only once, so
 * a retry needs clone(). FormUrlEncoded methods send their Field values as a form body, Query
 * values go into the URL, and Body maps are serialized by the Retrofit instance's converter.
 */
package app.api;

import com.pelmevex.app173583.entity.MeetNearEntity;
import com.pelmevex.app173583.entity.chat.AddGroupCheckEntity;
import com.pelmevex.app173583.entity.chat.ChatCommentMessageEntity;
import com.pelmevex.app173583.entity.chat.ChatFriendEntity;
import com.pelmevex.app173583.entity.chat.ChatGroupConnectedHomePageEntity;
import com.pelmevex.app173583.entity.chat.ChatMessageEntity;
import com.pelmevex.app173583.entity.chat.EnterServiceListEntity;
import com.pelmevex.app173583.entity.chat.GroupCanCreateEntity;
import com.pelmevex.app173583.entity.chat.GroupDetailEntity;
import com.pelmevex.app173583.entity.chat.GroupInfoEntity;
import com.pelmevex.app173583.entity.chat.GroupInformEntity;
import com.pelmevex.app173583.entity.chat.GroupMemberAddEntity;
import com.pelmevex.app173583.entity.chat.GroupMembersEntity;
import com.pelmevex.app173583.entity.chat.GroupPendEntity;
import com.pelmevex.app173583.entity.chat.GroupSelectContactsEntity;
import com.pelmevex.app173583.entity.chat.GroupsEntity;
import com.pelmevex.app173583.entity.chat.MyGroupEntity;
import com.pelmevex.app173583.entity.chat.RelateEntity;
import com.pelmevex.app173583.entity.chat.ResultContactsEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.chat.CanAddGroupEntity;
import com.qianfanyun.base.entity.chat.ChatInsertBean;
import com.qianfanyun.base.entity.chat.ChatPermissionEntity;
import com.qianfanyun.base.entity.chat.InfoFlowNearByPeople;
import com.qianfanyun.base.entity.chat.RecommendListEntity;
import com.qianfanyun.base.entity.chat.service.ServiceDetailEntity;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ChatGroupApi {
    /**
     * No parameter and no body are sent. With a Void payload, only the BaseEntity wrapper fields
     * of the reply are meaningful.
     */
    @POST("wallet/clear-wallet-notice")
    Call<BaseEntity<Void>> clearWalletNotice();

    /**
     * The whole map becomes the request body. Its keys go out unchanged as field names, and
     * nothing here checks them.
     */
    @POST("chatgroup/del-user")
    Call<BaseEntity<Void>> deleteGroupUser(@Body Map<String, Object> params);

    @POST("user/del-lbs-info")
    Call<BaseEntity<Void>> deleteLbsInfo();

    /**
     * Both ints are always sent, because primitives cannot be null and Retrofit omits only null
     * query values.
     */
    @GET("user/service-account-info")
    Call<BaseEntity<ServiceDetailEntity.DataEntity>> getServiceAccountInfo(@Query("serviceId") int serviceId,
                                                                           @Query("page") int page);

    @GET("user/service-account-list")
    Call<BaseEntity<List<EnterServiceListEntity.DataEntity>>> getServiceAccountList();

    /**
     * FormUrlEncoded is required for any Field parameter. Without it, Retrofit rejects the method
     * when it first builds the request.
     */
    @FormUrlEncoded
    @POST("chatgroup/quit")
    Call<BaseEntity<Void>> quitGroup(@Field("gid") int gid);

    /**
     * Shares the last_id query name and int type with deleteJiaoyouMessageList, which calls the
     * same path with a -del suffix.
     */
    @GET("message/jiaoyou-message-list")
    Call<BaseEntity<List<ChatFriendEntity.ChatFriendData>>> getJiaoyouMessageList(@Query("last_id") int lastId);

    /**
     * The group is named by a String group_id here, while most group calls send an int gid. The
     * ignore value is written as its decimal int.
     */
    @FormUrlEncoded
    @POST("chatgroup/set-ignore")
    Call<BaseEntity<String>> setGroupIgnore(@Field("group_id") String groupId, @Field("ignore") int ignore);

    @FormUrlEncoded
    @POST("user/profile-chatgroup")
    Call<BaseEntity<ChatGroupConnectedHomePageEntity.DataEntity>> getProfileChatGroup(@Field("page") int page);

    /**
     * A GET whose only input is the type query value. The Void payload leaves just the wrapper to
     * inspect.
     */
    @GET("message/clear")
    Call<BaseEntity<Void>> clearMessage(@Query("type") int type);

    /**
     * Uses the same chatgroup/is-forbid path as isGroupForbidByEid. The two differ only in which
     * form field names the group, so each request carries one identifier.
     */
    @FormUrlEncoded
    @POST("chatgroup/is-forbid")
    Call<BaseEntity<ChatPermissionEntity>> isGroupForbidByImGroupId(@Field("im_group_id") String imGroupId);

    @GET("service/recommend-list")
    Call<BaseEntity<List<RecommendListEntity.KeyWordEntity>>> getServiceRecommendList(@Query("serviceId") int serviceId);

    /**
     * Paged by an int page sent in the form body rather than in the query string.
     */
    @FormUrlEncoded
    @POST("chatgroup/group-notice")
    Call<BaseEntity<GroupInformEntity.DataEntity>> getGroupNotice(@Field("page") int page);

    /**
     * The apply_id read here is the same kind of key that verifyApply later sends back.
     */
    @FormUrlEncoded
    @POST("chatgroup/apply-info")
    Call<BaseEntity<AddGroupCheckEntity.DataEntity>> getApplyInfo(@Field("apply_id") int applyId);

    @FormUrlEncoded
    @POST("user/profile-chatgroup-switch")
    Call<BaseEntity<RelateEntity.DataBean>> switchProfileChatGroup(@Field("gid") int gid);

    /**
     * Mirror of isGroupForbidByImGroupId, with eid as the identifying field. A null eid is left
     * out of the form, leaving the request with no group key.
     */
    @FormUrlEncoded
    @POST("chatgroup/is-forbid")
    Call<BaseEntity<ChatPermissionEntity>> isGroupForbidByEid(@Field("eid") String eid);

    /**
     * Same chatgroup/info path and GroupDetailData payload as getGroupInfoByEid, keyed by
     * im_group_id instead of eid.
     */
    @FormUrlEncoded
    @POST("chatgroup/info")
    Call<BaseEntity<GroupDetailEntity.GroupDetailData>> getGroupInfoByImGroupId(@Field("im_group_id") String imGroupId);

    /**
     * The apply_id and type ints are always sent. A null reason is dropped from the form rather
     * than sent empty.
     */
    @FormUrlEncoded
    @POST("chatgroup/apply-verify")
    Call<BaseEntity<Void>> verifyApply(@Field("apply_id") int applyId, @Field("type") int type,
                                       @Field("reason") String reason);

    /**
     * Returns the same ContactsEntity list type as getAtUserList, and both are keyed only by gid.
     */
    @GET("chatgroup/follow-user-list")
    Call<BaseEntity<List<GroupSelectContactsEntity.ContactsEntity>>> getFollowUserList(@Query("gid") int gid);

    @GET("user/followers")
    Call<BaseEntity<ResultContactsEntity.ContactsDataEntity>> getFollowers();

    /**
     * Sends the same name, cover and desc fields as createGroup and modifyGroup, plus gid. Only
     * the path separates it from modifyGroup.
     */
    @FormUrlEncoded
    @POST("chatgroup/create-again")
    Call<BaseEntity<Void>> createGroupAgain(@Field("gid") int gid, @Field("name") String name,
                                            @Field("cover") String cover, @Field("desc") String desc);

    /**
     * The form carries only gid, and the reply parses into CanAddGroupEntity.DataEntity.
     */
    @FormUrlEncoded
    @POST("chatgroup/can-add")
    Call<BaseEntity<CanAddGroupEntity.DataEntity>> canAddGroup(@Field("gid") int gid);

    /**
     * Pages with an int cursor plus time_type, unlike the last_id paging of the other message
     * lists.
     */
    @GET("message/reply-notice-list")
    Call<BaseEntity<List<ChatCommentMessageEntity.ChatCommentMessageData>>> getReplyNoticeList(@Query("cursor") int cursor,
                                                                                               @Query("time_type") int timeType);

    /**
     * Has no gid, unlike createGroupAgain and modifyGroup. Any null String field is omitted from
     * the form.
     */
    @FormUrlEncoded
    @POST("chatgroup/create")
    Call<BaseEntity<Void>> createGroup(@Field("name") String name, @Field("cover") String cover,
                                       @Field("desc") String desc);

    /**
     * Has the same six form fields as getUserNearList but a different path and payload. Longitude
     * and latitude are Strings, so they are sent exactly as formatted by the caller.
     */
    @FormUrlEncoded
    @POST("meet/near-list")
    Call<BaseEntity<MeetNearEntity>> getMeetNearList(@Field("longitude") String longitude,
                                                     @Field("latitude") String latitude,
                                                     @Field("gender") int gender,
                                                     @Field("expirelimit") int expireLimit,
                                                     @Field("age") int age,
                                                     @Field("page") int page);

    /**
     * A parameterless GET that returns a list of ChatInsertBean.
     */
    @GET("message/service-recommend")
    Call<BaseEntity<List<ChatInsertBean>>> getServiceRecommend();

    @FormUrlEncoded
    @POST("chatgroup/info")
    Call<BaseEntity<GroupDetailEntity.GroupDetailData>> getGroupInfoByEid(@Field("eid") String eid);

    /**
     * The last_id value is an int, matching getJiaoyouMessageList on the companion path.
     */
    @GET("message/jiaoyou-message-list-del")
    Call<BaseEntity<Void>> deleteJiaoyouMessageList(@Query("last_id") int lastId);

    /**
     * Both gid and type are ints and are always present in the form.
     */
    @FormUrlEncoded
    @POST("chatgroup/change-search")
    Call<BaseEntity<Void>> changeGroupSearch(@Field("gid") int gid, @Field("type") int type);

    /**
     * Here type and last_id are Strings, unlike the int last_id elsewhere, so passing null drops
     * them from the query. The time_type int is always sent.
     */
    @GET("message/list")
    Call<BaseEntity<List<ChatMessageEntity.ChatMessageData>>> getMessageList(@Query("type") String type,
                                                                             @Query("last_id") String lastId,
                                                                             @Query("time_type") int timeType);

    /**
     * Returns the same GroupsList type as searchGroup, which adds a text query.
     */
    @GET("chatgroup/list")
    Call<BaseEntity<GroupsEntity.GroupsList>> getGroupList(@Query("page") int page);

    /**
     * Posts gid and an int type. The Void payload means only the wrapper is read.
     */
    @FormUrlEncoded
    @POST("chatgroup/close")
    Call<BaseEntity<Void>> closeGroup(@Field("gid") int gid, @Field("type") int type);

    /**
     * The body map is serialized as-is, like deleteGroupUser. The reply parses into
     * GroupMemberAddEntity.DataEntity.
     */
    @POST("chatgroup/invite-user")
    Call<BaseEntity<GroupMemberAddEntity.DataEntity>> inviteGroupUser(@Body Map<String, Object> params);

    /**
     * Sends the same four fields as createGroupAgain. A null name, cover or desc is left out of
     * the form.
     */
    @FormUrlEncoded
    @POST("chatgroup/modify")
    Call<BaseEntity<Void>> modifyGroup(@Field("gid") int gid, @Field("name") String name,
                                       @Field("cover") String cover, @Field("desc") String desc);

    /**
     * An empty POST with a Void payload.
     */
    @POST("site/welcome")
    Call<BaseEntity<Void>> siteWelcome();

    /**
     * Paged variant. getMyAllGroup returns the same MyGroupList type without any page parameter.
     */
    @GET("chatgroup/my-group")
    Call<BaseEntity<MyGroupEntity.MyGroupList>> getMyGroup(@Query("page") int page);

    @GET("chatgroup/my-all-group")
    Call<BaseEntity<MyGroupEntity.MyGroupList>> getMyAllGroup();

    /**
     * Shares the GroupMembersData payload with searchGroupUser, which swaps page for a text
     * filter.
     */
    @GET("chatgroup/group-user-list")
    Call<BaseEntity<GroupMembersEntity.GroupMembersData>> getGroupUserList(@Query("gid") int gid,
                                                                           @Query("page") int page);

    /**
     * The notice String is form-encoded, so the converter escapes any characters a URL cannot
     * carry.
     */
    @FormUrlEncoded
    @POST("chatgroup/modify-notice")
    Call<BaseEntity<Void>> modifyGroupNotice(@Field("gid") int gid, @Field("notice") String notice);

    @GET("chatgroup/at-user-list")
    Call<BaseEntity<List<GroupSelectContactsEntity.ContactsEntity>>> getAtUserList(@Query("gid") int gid);

    /**
     * Keyed by gid and parsed into GroupInfoEntity.DataEntity.
     */
    @FormUrlEncoded
    @POST("chatgroup/info-for-apply")
    Call<BaseEntity<GroupInfoEntity.DataEntity>> getGroupInfoForApply(@Field("gid") int gid);

    /**
     * A null text is omitted from the query. The gid int is always sent.
     */
    @GET("chatgroup/search-user")
    Call<BaseEntity<GroupMembersEntity.GroupMembersData>> searchGroupUser(@Query("gid") int gid,
                                                                          @Query("text") String text);

    /**
     * Has the same form fields as getMeetNearList but a list of InfoFlowNearByPeople as its
     * payload.
     */
    @FormUrlEncoded
    @POST("user/near-list")
    Call<BaseEntity<List<InfoFlowNearByPeople>>> getUserNearList(@Field("longitude") String longitude,
                                                                 @Field("latitude") String latitude,
                                                                 @Field("gender") int gender,
                                                                 @Field("expirelimit") int expireLimit,
                                                                 @Field("age") int age,
                                                                 @Field("page") int page);

    /**
     * A POST with no fields and no body, returning GroupCanCreateData.
     */
    @POST("chatgroup/can-create")
    Call<BaseEntity<GroupCanCreateEntity.GroupCanCreateData>> canCreateGroup();

    /**
     * The form carries only gid, and the reply parses into GroupPendData.
     */
    @FormUrlEncoded
    @POST("chatgroup/create-info")
    Call<BaseEntity<GroupPendEntity.GroupPendData>> getGroupCreateInfo(@Field("gid") int gid);

    /**
     * The message_id int is form-encoded, and the reply payload is a bare String.
     */
    @FormUrlEncoded
    @POST("message/thx")
    Call<BaseEntity<String>> thankMessage(@Field("message_id") int messageId);

    /**
     * Page is an int and always sent. A null text is dropped from the query.
     */
    @GET("chatgroup/search")
    Call<BaseEntity<GroupsEntity.GroupsList>> searchGroup(@Query("page") int page, @Query("text") String text);
}
