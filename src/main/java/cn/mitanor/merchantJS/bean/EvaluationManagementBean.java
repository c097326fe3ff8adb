/*
 * Holds one evaluation: the commenter's details, a score, the comment text, a list of images and a
 * list of responses. Images and responses are their own nested types with one String each, and
 * both lists stay null until set, so code reading them must handle null as well as empty.
 */
package cn.mitanor.merchantJS.bean;

import java.util.List;

public class EvaluationManagementBean {
    private List<ImageBean> image;
    private String headImage;
    private String name;
    private String nickName;
    private String createTime;
    /**
     * score is text, so ordering or averaging scores needs parsing first.
     */
    private String score;
    private String commentContent;
    /**
     * The field is named _id, and its accessors keep the underscore as get_id and set_id.
     */
    private String _id;
    private List<CommentResponsesBean> commentResponses;

    public List<ImageBean> getImage() {
        return image;
    }

    public void setImage(List<ImageBean> image) {
        this.image = image;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    /**
     * Like getImage, this returns the stored list itself, so changes made through it alter the
     * bean.
     */
    public List<CommentResponsesBean> getCommentResponses() {
        return commentResponses;
    }

    public void setCommentResponses(List<CommentResponsesBean> commentResponses) {
        this.commentResponses = commentResponses;
    }

    /**
     * Wraps a single url String per image.
     */
    public static class ImageBean {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Wraps a single content String per response.
     */
    public static class CommentResponsesBean {
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
